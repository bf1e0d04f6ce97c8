// Stand-in for ByteDance's player engine com.ss.ttvideoengine.TTVideoEngine (not served; its native
// player is not rebuilt): playback of a direct URL is handed to ExoPlayer, and ExoPlayer's events
// are reported in the engine's terms (see VideoEngineListener). Playing a VideoModel needs the
// SDK's vod service and a file descriptor source the engine's own loader, so both report an error;
// super-resolution needs the SDK's native library and stays off.
package com.ss.ttvideoengine;

import android.content.Context;
import android.os.SystemClock;
import android.view.Surface;
import android.view.SurfaceHolder;

import com.google.android.exoplayer2.C;
import com.google.android.exoplayer2.ExoPlayer;
import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.PlaybackException;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.video.VideoSize;
import com.ss.ttm.player.PlaybackParams;
import com.ss.ttvideoengine.model.VideoModel;
import com.ss.ttvideoengine.source.VideoModelSource;
import com.ss.ttvideoengine.utils.Error;

import java.io.FileDescriptor;

public class TTVideoEngine {
    public static final int PLAYBACK_STATE_STOPPED = 0;
    public static final int PLAYBACK_STATE_PLAYING = 1;
    public static final int PLAYBACK_STATE_PAUSED = 2;
    public static final int PLAYBACK_STATE_ERROR = 3;

    private final Context context;
    private ExoPlayer player;
    private VideoEngineListener listener;
    private SARChangeListener sarListener;
    private SeekCompletionListener seekListener;
    private VideoModel videoModel;
    private String url;
    private String unsupportedSource;
    private Surface surface;
    private SurfaceHolder surfaceHolder;
    private float speed = 1f;
    private float volume = 1f;
    private boolean mute;
    private boolean looping;
    private int startTimeMs;
    private int playbackState = PLAYBACK_STATE_STOPPED;
    private boolean prepared;
    private boolean started;
    private long watchedMs;
    private long playingSince = -1;

    /**
     * The type argument is never read, so every engine plays through ExoPlayer. In the SDK, this
     * argument picks the player implementation.
     */
    public TTVideoEngine(Context context, int type) {
        this.context = context == null ? null : context.getApplicationContext();
    }

    public void setListener(VideoEngineListener listener) {
        this.listener = listener;
    }

    public void setSARChangeListener(SARChangeListener listener) {
        this.sarListener = listener;
    }

    public void setDirectUrlUseDataLoader(String url, String cacheKey) {
        this.url = url;
        this.videoModel = null;
        this.unsupportedSource = null;
    }

    public void setDataSource(FileDescriptor fd, long offset, long length) {
        unsupportedSource = "file descriptor sources need the engine's own loader";
    }

    public void setVideoModel(VideoModel model) {
        videoModel = model;
        url = null;
        unsupportedSource = "a video model needs the SDK's vod service";
    }

    public VideoModel getIVideoModel() {
        return videoModel;
    }

    public void setStrategySource(VideoModelSource source) {
        setVideoModel(source.videoModel);
    }

    public void setStartTime(int startTimeMs) {
        this.startTimeMs = startTimeMs;
    }

    public void play() {
        started = true;
        if (unsupportedSource != null || url == null || context == null) {
            String why = unsupportedSource != null ? unsupportedSource
                    : url == null ? "no source was set" : "the engine has no context";
            fail(new Error("kTTVideoErrorDomainVideoOwnPlayer", -9990, why));
            return;
        }
        if (player == null) {
            player = new ExoPlayer.Builder(context).build();
            player.addListener(new EventBridge());
            if (surface != null) {
                player.setVideoSurface(surface);
            } else if (surfaceHolder != null) {
                player.setVideoSurfaceHolder(surfaceHolder);
            }
            applyVolume();
            player.setPlaybackSpeed(speed);
            player.setRepeatMode(looping ? Player.REPEAT_MODE_ONE : Player.REPEAT_MODE_OFF);
            player.setMediaItem(MediaItem.fromUri(url), startTimeMs);
            if (listener != null) {
                listener.onPrepare(this);
            }
            player.prepare();
        }
        player.play();
    }

    public void start() {
        play();
    }

    public void pause() {
        if (player != null) {
            player.pause();
        }
    }

    /**
     * Release happens synchronously on the calling thread, though the SDK's releaseAsync releases
     * in the background. A later play() builds a new ExoPlayer from the stored url, surface and
     * settings.
     */
    public void releaseAsync() {
        if (player != null) {
            countWatched(false);
            player.release();
            player = null;
        }
        prepared = false;
        started = false;
        playbackState = PLAYBACK_STATE_STOPPED;
    }

    public void seekTo(int positionMs, SeekCompletionListener listener) {
        if (player == null) {
            if (listener != null) {
                listener.onCompletion(false);
            }
            return;
        }
        seekListener = listener;
        player.seekTo(positionMs);
    }

    public boolean isPrepared() {
        return prepared;
    }

    public boolean isStarted() {
        return started;
    }

    public int getPlaybackState() {
        return playbackState;
    }

    public int getCurrentPlaybackTime() {
        return player == null ? 0 : (int) player.getCurrentPosition();
    }

    public int getDuration() {
        long duration = player == null ? C.TIME_UNSET : player.getDuration();
        return duration == C.TIME_UNSET ? 0 : (int) duration;
    }

    public int getLoadedProgress() {
        return player == null ? 0 : player.getBufferedPercentage();
    }

    public int getWatchedDuration() {
        countWatched(playbackState == PLAYBACK_STATE_PLAYING);
        return (int) watchedMs;
    }

    public int getVideoWidth() {
        return player == null ? 0 : player.getVideoSize().width;
    }

    public int getVideoHeight() {
        return player == null ? 0 : player.getVideoSize().height;
    }

    public void setSurface(Surface surface) {
        this.surface = surface;
        if (player != null) {
            player.setVideoSurface(surface);
        }
    }

    public void setSurfaceHolder(SurfaceHolder holder) {
        this.surfaceHolder = holder;
        if (player != null) {
            player.setVideoSurfaceHolder(holder);
        }
    }

    public void setLooping(boolean looping) {
        this.looping = looping;
        if (player != null) {
            player.setRepeatMode(looping ? Player.REPEAT_MODE_ONE : Player.REPEAT_MODE_OFF);
        }
    }

    public boolean isMute() {
        return mute;
    }

    public void setIsMute(boolean mute) {
        this.mute = mute;
        applyVolume();
    }

    public float getMaxVolume() {
        return 1f;
    }

    public void setVolume(float left, float right) {
        volume = Math.max(0f, Math.min(1f, (left + right) / 2f));
        applyVolume();
    }

    public void setPlaybackParams(PlaybackParams params) {
        speed = params.getSpeed();
        if (player != null) {
            player.setPlaybackSpeed(speed);
        }
    }

    // Super-resolution runs in the SDK's native library, which is not in the build: it stays off.
    public void asyncInitSR(boolean enable) {
    }

    public void dynamicControlSR(boolean enable) {
    }

    public void setSRInitConfig(int type, String dir, String kernelName, String programName) {
    }

    public void setSRInitConfig(int type, String dir, String kernelName, String programName,
                                int backend, int model, int powerLevel) {
    }

    public void ignoreSRResolutionLimit(boolean ignore) {
    }

    public void openTextureSR(boolean open, boolean isFalcon) {
    }

    public boolean isplaybackUsedSR() {
        return false;
    }

    /** The stand-in knows no engine option; -1 is the answer for an unknown one. */
    public int getIntOption(int key) {
        return -1;
    }

    private void applyVolume() {
        if (player != null) {
            player.setVolume(mute ? 0f : volume);
        }
    }

    private void countWatched(boolean playing) {
        long now = SystemClock.elapsedRealtime();
        if (playingSince >= 0) {
            watchedMs += now - playingSince;
        }
        playingSince = playing ? now : -1;
    }

    private void fail(Error error) {
        playbackState = PLAYBACK_STATE_ERROR;
        if (listener != null) {
            listener.onError(error);
        }
    }

    private final class EventBridge implements Player.Listener {
        @Override
        public void onPlaybackStateChanged(int state) {
            if (listener == null) {
                return;
            }
            if (state == Player.STATE_BUFFERING) {
                listener.onLoadStateChanged(TTVideoEngine.this, 2);
            } else if (state == Player.STATE_READY) {
                if (!prepared) {
                    prepared = true;
                    listener.onPrepared(TTVideoEngine.this);
                }
                listener.onLoadStateChanged(TTVideoEngine.this, 1);
            } else if (state == Player.STATE_ENDED) {
                playbackState = PLAYBACK_STATE_STOPPED;
                listener.onPlaybackStateChanged(TTVideoEngine.this, PLAYBACK_STATE_STOPPED);
                listener.onCompletion(TTVideoEngine.this);
            }
        }

        @Override
        public void onIsPlayingChanged(boolean isPlaying) {
            countWatched(isPlaying);
            if (isPlaying) {
                playbackState = PLAYBACK_STATE_PLAYING;
            } else if (player != null && player.getPlaybackState() != Player.STATE_ENDED) {
                playbackState = PLAYBACK_STATE_PAUSED;
            } else {
                return;
            }
            if (listener != null) {
                listener.onPlaybackStateChanged(TTVideoEngine.this, playbackState);
            }
        }

        @Override
        public void onPlayerError(PlaybackException error) {
            fail(new Error("kTTVideoErrorDomainVideoOwnPlayer", error.errorCode, String.valueOf(error.getMessage())));
        }

        @Override
        public void onVideoSizeChanged(VideoSize size) {
            if (sarListener != null && size.pixelWidthHeightRatio != 1f) {
                sarListener.onSARChanged(Math.round(size.pixelWidthHeightRatio * 1000), 1000);
            }
            if (listener != null) {
                listener.onVideoSizeChanged(TTVideoEngine.this, size.width, size.height);
            }
        }

        @Override
        public void onRenderedFirstFrame() {
            if (listener != null) {
                listener.onRenderStart(TTVideoEngine.this);
            }
        }

        @Override
        public void onPositionDiscontinuity(Player.PositionInfo oldPosition, Player.PositionInfo newPosition, int reason) {
            if (reason == Player.DISCONTINUITY_REASON_SEEK && seekListener != null) {
                SeekCompletionListener l = seekListener;
                seekListener = null;
                l.onCompletion(true);
            }
        }
    }
}
