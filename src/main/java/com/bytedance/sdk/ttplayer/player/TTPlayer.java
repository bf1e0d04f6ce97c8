/*
 * Adapts a TTVideoEngine to the AbstractPlayer interface used by the app's video views. Calls such
 * as start, seekTo and setSpeed go to the engine. Engine callbacks are filtered by the
 * ignoreCallbacks flag and turned into onInfo, onError and size events on mVideoListener. A
 * repeating handler message 1001 reports the playback position every 60 ms while playing. Playback
 * needs a surface: start called before setSurface or setSurfaceHolder queues playTask, and those
 * setters then run it.
 */
package com.bytedance.sdk.ttplayer.player;

import android.content.Context;
import android.content.res.AssetFileDescriptor;
import android.os.Message;
import android.text.TextUtils;
import android.view.Surface;
import android.view.SurfaceHolder;

import com.bytedance.sdk.djx.core.vod.player.AbstractPlayer;
import com.bytedance.sdk.djx.core.vod.player.PendingActionManager;
import com.bytedance.sdk.djx.model.ThumbM;
import com.bytedance.sdk.djx.model.VideoM;
import com.bytedance.sdk.djx.proguard.thumb.ThumbParser;
import com.bytedance.sdk.djx.proguard.vod.VodEngineHelper;
import com.bytedance.sdk.djx.proguard.vod.VodStrategy;
import com.bytedance.sdk.djx.utils.AudioUtils;
import com.bytedance.sdk.djx.utils.Encrypt;
import com.bytedance.sdk.djx.utils.FileUtil;
import com.bytedance.sdk.djx.utils.InnerManager;
import com.bytedance.sdk.djx.utils.LG;
import com.ss.ttm.player.PlaybackParams;
import com.ss.ttvideoengine.Resolution;
import com.ss.ttvideoengine.SeekCompletionListener;
import com.ss.ttvideoengine.TTVideoEngine;
import com.ss.ttvideoengine.model.VideoModel;
import com.ss.ttvideoengine.source.VideoModelSource;

import java.io.File;
import java.util.List;
import java.util.Map;
import java.util.Objects;

public final class TTPlayer extends AbstractPlayer {
    /**
     * Created once in the constructor; every method still checks it for null before use.
     */
    public final TTVideoEngine engine;
    /**
     * Kept so getSpeed can answer from it, and so setSpeed can change one value and push the whole
     * object to the engine again.
     */
    public final PlaybackParams playbackParams;
    public final PendingActionManager pendingActions;
    /**
     * Set by either surface setter and cleared by release; start uses it to choose between playing
     * now and queueing playTask.
     */
    public boolean surfaceReady = false;
    /**
     * True from the playback-state-3 callback until the next render start, error, data source or
     * reset; while it is set, most engine callbacks are dropped.
     */
    public boolean ignoreCallbacks = false;
    public List<ThumbM> thumbList;
    public String vid;
    public VideoModel videoModel;
    /**
     * Width divided by height from the last SAR callback; it stays -1 until one arrives, and a
     * value of 0 or less leaves reported heights unchanged.
     */
    public float sarRatio = -1.0f;
    /**
     * Tracks whether this player holds audio focus, so focus is requested once per play and
     * abandoned only when it is held.
     */
    public boolean audioFocused = false;
    public final AudioUtils.IAudioFocusChangeListener focusListener = new AudioUtils.IAudioFocusChangeListener() {
        @Override
        public final void gain() {
        }

        @Override
        public final void loss() {
            // A permanent loss clears the flag, so the next playTask asks for focus again;
            // transient losses change nothing.
            TTPlayer.this.audioFocused = false;
        }

        @Override
        public final void lossTransient() {
        }

        @Override
        public final void lossTransientCanDuck() {
        }
    };
    public final TTListenerWrapper engineListener = new TTListenerWrapper() {
        @Override
        public final void onBufferingUpdate(TTVideoEngine engine, int percent) {
            if (ignoreCallbacks) {
                return;
            }
            LG.d("TTPlayer", "onBufferingUpdate: ".concat(String.valueOf(percent)));
        }

        @Override
        public final void onCompletion(TTVideoEngine engine) {
            if (ignoreCallbacks) {
                return;
            }
            LG.d("TTPlayer", "onCompletion");
            if (mVideoListener != null) {
                mVideoListener.onCompletion();
            }
        }

        @Override
        public final void onError(com.ss.ttvideoengine.utils.Error error) {
            LG.d("TTPlayer", new StringBuilder("onError: ").append(error.toString()).toString());
            // Errors are reported even while callbacks are ignored, and they clear the flag so the
            // next source's callbacks are not swallowed.
            ignoreCallbacks = false;
            if (mVideoListener != null) {
                mVideoListener.onError(error.code, error.toString(), null);
            }
        }

        @Override
        public final void onLoadStateChanged(TTVideoEngine engine, int loadState) {
            if (ignoreCallbacks) {
                return;
            }
            LG.d("TTPlayer", "onLoadStateChanged: ".concat(String.valueOf(loadState)));
            if (mVideoListener != null) {
                // Maps load states to info codes: 1 to -31, 2 to -32, 3 to -33, and any other
                // value to -30.
                int info = -30;
                if (loadState != 1) {
                    if (loadState == 2) {
                        info = -32;
                    } else if (loadState == 3) {
                        info = -33;
                    }
                } else {
                    info = -31;
                }
                mVideoListener.onInfo(info, 0);
            }
        }

        @Override
        public final void onPlaybackStateChanged(TTVideoEngine engine, int playbackState) {
            if (ignoreCallbacks) {
                return;
            }
            LG.d("TTPlayer", "onPlaybackStateChanged: ".concat(String.valueOf(playbackState)));
            // States 0 to 3 map to info codes -40 to -43, and unknown states also send -40 but
            // leave the ticks alone. State 1 starts the 60 ms position ticks, and 0 and 2 stop
            // them. State 3 stops them and sets ignoreCallbacks until the next render start.
            int info = -40;
            if (playbackState != 0) {
                if (playbackState != 1) {
                    if (playbackState != 2) {
                        if (playbackState == 3) {
                            ignoreCallbacks = true;
                            mHandler.removeMessages(1001);
                            info = -43;
                        }
                    } else {
                        info = -42;
                        mHandler.removeMessages(1001);
                    }
                } else {
                    info = -41;
                    mHandler.sendEmptyMessageDelayed(1001, 60L);
                }
            } else {
                mHandler.removeMessages(1001);
            }
            if (mVideoListener != null) {
                mVideoListener.onInfo(info, 0);
            }
        }

        @Override
        public final void onPrepare(TTVideoEngine engine) {
            if (ignoreCallbacks) {
                return;
            }
            LG.d("TTPlayer", "onPrepare");
        }

        @Override
        public final void onPrepared(TTVideoEngine engine) {
            if (ignoreCallbacks) {
                return;
            }
            LG.d("TTPlayer", "onPrepared");
            if (mVideoListener != null) {
                mVideoListener.onPrepared();
                // The size is sent straight from the engine right after prepared, before any
                // onVideoSizeChanged callback adjusts it by the SAR.
                mVideoListener.onVideoSizeChanged(engine.getVideoWidth(), engine.getVideoHeight());
            }
        }

        @Override
        public final void onRenderStart(TTVideoEngine engine) {
            // The render start that ends an ignored stretch only clears the flag and restarts the
            // ticks, so the view is not told of a new first frame.
            if (ignoreCallbacks) {
                ignoreCallbacks = false;
                mHandler.sendEmptyMessageDelayed(1001, 60L);
                return;
            }
            LG.d("TTPlayer", "onRenderStart");
            mHandler.sendEmptyMessageDelayed(1001, 60L);
            if (mVideoListener != null) {
                mVideoListener.onRenderFirstFrame();
            }
        }

        @Override
        public final void onSARChanged(int width, int height) {
            LG.d("TTPlayer", "onSARChanged: " + width + "， " + height);
            try {
                // A 4:3 pixel aspect gives a ratio of about 1.333.
                sarRatio = (float) width / height;
            } catch (Throwable e) {
                sarRatio = -1f;
            }
        }

        @Override
        public final void onStreamChanged(TTVideoEngine engine, int type) {
            if (ignoreCallbacks) {
                return;
            }
            LG.d("TTPlayer", "onStreamChanged: ".concat(String.valueOf(type)));
        }

        @Override
        public final void onVideoSizeChanged(TTVideoEngine engine, int width, int height) {
            if (ignoreCallbacks) {
                return;
            }
            LG.d("TTPlayer", "onVideoSizeChanged: " + width + ", " + height);
            // With a ratio of 1.333, a reported height of 720 becomes round(720 / 1.333) = 540,
            // while the width is passed on unchanged.
            if (sarRatio > 0f) {
                // height对应的视频输出时，画面高度
                float newHeight = height / sarRatio;
                height = Math.round(newHeight);
                LG.d("TTPlayer", "onVideoSizeChanged2: " + width + ", " + height);
            }
            if (mVideoListener != null) {
                mVideoListener.onVideoSizeChanged(width, height);
            }
        }

        @Override
        public final void onVideoStatusException(int status) {
            LG.d("TTPlayer", "onVideoStatusException: ".concat(String.valueOf(status)));
            // Like onError, this is reported even while callbacks are ignored, and it clears the
            // flag.
            ignoreCallbacks = false;
            if (mVideoListener != null) {
                mVideoListener.onError(status, "video status error", null);
            }
        }
    };

    public final SrState srState = new SrState();

    /**
     * start and the pending queue both run this; it schedules the first position tick before the
     * engine plays.
     */
    public final Runnable playTask = new Runnable() {
        @Override
        public final void run() {
            mHandler.sendEmptyMessageDelayed(1001, 60L);

            if (engine != null) {
                try {
                    // When the strategy source is on, the engine gets the stored vid and model at
                    // SuperHigh resolution before play; both stay null unless
                    // setDataSource(VideoM) set them.
                    if (VodStrategy.isStrategySourceEnabled()) {
                        VideoModelSource source = new VideoModelSource.Builder().setVideoModel(videoModel).setVid(vid).setResolution(Resolution.SuperHigh).build();
                        engine.setStrategySource(source);
                    }

                    engine.play();
                } catch (Throwable e) {
                    // ignore
                }
            }

            // Focus is requested only when not already held, so repeated plays do not stack
            // requests.
            if (!audioFocused) {
                AudioUtils.getInstance().requestAudioFocus();
                audioFocused = true;
            }
        }
    };

    public TTPlayer(Context context) {
        if (context != null) {
            context = context.getApplicationContext();
        } else {
            context = InnerManager.getContext();
        }

        pendingActions = new PendingActionManager();
        engine = VodEngineHelper.createEngine();
        playbackParams = new PlaybackParams();
        playbackParams.setSpeed(1.0f);
        engine.setPlaybackParams(playbackParams);
        // Registration here pairs with the removal in release; until release runs, the listener
        // stays registered.
        AudioUtils.getInstance().addFocusChangeListener(focusListener);
    }

    @Override
    public final void initPlayer() {
        if (engine != null) {
            // The same wrapper serves as both the main listener and the SAR listener, so
            // onSARChanged can update sarRatio.
            engine.setListener(engineListener);
            engine.setSARChangeListener(engineListener);
        }
    }

    @Override
    public final void setDataSource(AssetFileDescriptor afd) {
        ignoreCallbacks = false;
        if (engine != null) {
            engine.setDataSource(afd.getFileDescriptor(), afd.getStartOffset(), afd.getLength());
        }
    }

    @Override
    public final void setDataSource(VideoM mediaSource) {
        ignoreCallbacks = false;
        if (engine != null) {
            try {
                // vid and videoModel are kept for playTask's strategy source, and the thumbnails
                // parsed from the model back getThumbList; if a step throws, it is logged and the
                // later steps are skipped.
                vid = mediaSource.getVideoId();
                videoModel = VodEngineHelper.toVideoModel(mediaSource);
                thumbList = ThumbParser.parseThumbs(videoModel);
                engine.setVideoModel(videoModel);
            } catch (Throwable e) {
                LG.e("TTPlayer", "setDataSource1", e);
            }
        }
    }

    @Override
    public final void setDataSource(String url, Map<String, String> headers) {
        ignoreCallbacks = false;
        if (engine != null) {
            // The file_hash header names the cache entry; without it, the MD5 of the URL is used,
            // so the same URL always maps to the same key.
            String fileHash = headers.get("file_hash");
            if (TextUtils.isEmpty(fileHash)) {
                fileHash = Encrypt.md5ToString(url);
            }

            engine.setDirectUrlUseDataLoader(url, fileHash);
        }
    }

    @Override
    public final void setOptions() {
    }

    @Override
    public final void reset() {
        ignoreCallbacks = false;
    }

    @Override
    public final void start() {
        if (surfaceReady) {
            // Resumes with engine.start only when the engine is already prepared and started;
            // otherwise playTask starts playback from the beginning of the play flow.
            if ((engine != null) && engine.isPrepared() && engine.isStarted()) {
                engine.start();
            } else {
                playTask.run();
            }
        } else {
            if (pendingActions != null) {
                // Clearing first leaves at most one queued playTask, so repeated start calls made
                // before a surface exists run playback once.
                pendingActions.clearPendingActions();
                pendingActions.enqueueAction(playTask);
            }
        }
    }

    @Override
    public final void pause() {
        // The ticks stop in every case, but the engine is paused only when it reports state 1
        // (playing).
        mHandler.removeMessages(1001);
        if (engine != null && engine.getPlaybackState() == 1) {
            try {
                engine.pause();
            } catch (Throwable e) {
                // ignore
            }
        }
    }

    @Override
    public final void stop() {
        mHandler.removeMessages(1001);
        if (engine != null) {
            try {
                // The engine is released, not just paused, and since engine is final, nothing in
                // this class creates a new one.
                engine.releaseAsync();
            } catch (Throwable e) {
                // ignore
            }
        }

        if (audioFocused) {
            AudioUtils.getInstance().abandonAudioFocus();
            audioFocused = false;
        }
    }

    @Override
    public final void release() {
        surfaceReady = false;
        if (pendingActions != null) {
            pendingActions.clearPendingActions();
        }

        // Removing all messages and callbacks stops the position ticks and any other work queued
        // on the handler.
        mHandler.removeCallbacksAndMessages(null);

        if (engine != null) {
            try {
                engine.releaseAsync();
            } catch (Throwable e) {
                // ignore
            }
        }

        if (audioFocused) {
            AudioUtils.getInstance().abandonAudioFocus();
            audioFocused = false;
        }

        AudioUtils.getInstance().removeFocusChangeListener(focusListener);
    }

    @Override
    public final void seekTo(long position) {
        if (engine != null) {
            // The position is narrowed to int because the engine takes an int, and SeekListener
            // reports when the seek finishes.
            engine.seekTo(Long.valueOf(position).intValue(), new SeekListener());
        }
    }

    @Override
    public final long getCurrentPosition() {
        if (engine != null) {
            return engine.getCurrentPlaybackTime();
        }

        return 0;
    }

    @Override
    public final long getDuration() {
        if (engine != null) {
            return engine.getDuration();
        }

        return 0;
    }

    @Override
    public final void setSurface(Surface surface) {
        surfaceReady = true;

        if (engine != null) {
            engine.setSurface(surface);
        }

        if (pendingActions != null) {
            pendingActions.execPendingActions();
        }
    }

    @Override
    public final void setSurfaceHolder(SurfaceHolder holder) {
        surfaceReady = true;

        if (engine != null) {
            engine.setSurfaceHolder(holder);
        }

        if (pendingActions != null) {
            pendingActions.execPendingActions();
        }
    }

    @Override
    public final void setLooping(boolean isLooping) {
        if (engine != null) {
            engine.setLooping(isLooping);
        }
    }

    @Override
    public final boolean isMute() {
        if (engine != null) {
            return engine.isMute();
        }
        return false;
    }

    @Override
    public final void setMute(boolean isMute) {
        if (engine != null) {
            engine.setIsMute(isMute);
        }
    }

    @Override
    public final void setVolume(float left, float right) {
        if (engine != null) {
            // left and right are fractions of the engine's maximum; with a maximum of 15,
            // setVolume(0.5f, 1f) sets 7.5 and 15.
            float maxVolume = engine.getMaxVolume();
            engine.setVolume(maxVolume * left, maxVolume * right);
        }
    }

    @Override
    public final void setSpeed(float speed) {
        if (engine != null) {
            playbackParams.setSpeed(speed);
            engine.setPlaybackParams(playbackParams);
        }
    }

    @Override
    public final boolean isSRMode() {
        // SR mode needs both this class's flag from setSRResolution and the engine's report that
        // playback uses SR.
        return srState.srEnabled && engine != null && engine.isplaybackUsedSR();
    }

    @Override
    public final void setStartTime(int startTime) {
        if (engine != null) {
            engine.setStartTime(startTime);
        }
    }
    @Override
    public final void handleMsg(Message msg) {
        // Each tick reports the position as a duration change and schedules the next one in 60 ms.
        // The loop runs until a state change, pause, stop or release removes message 1001.
        if (msg.what == 1001) {
            if (mVideoListener != null) {
                mVideoListener.onDurationChange(getCurrentPosition());
            }

            mHandler.sendEmptyMessageDelayed(1001, 60L);
        }
    }

    @Override
    public final void prepareAsync() {
    }

    @Override
    public final int getPlayerState() {
        if (engine != null) {
            int ttPlaybackState = engine.getPlaybackState();
            // states 1, 2 and 3 are passed through, everything else maps to 0
            if (ttPlaybackState == 1 || ttPlaybackState == 2 || ttPlaybackState == 3) {
                return ttPlaybackState;
            }
        }
        return 0;
    }

    @Override
    public final boolean hasVideoModel() {
        return engine != null && engine.getIVideoModel() != null;
    }

    @Override
    public final List<ThumbM> getThumbList() {
        return this.thumbList;
    }

    @Override
    public final boolean isPlaying() {
        return getPlayerState() == 1;
    }

    @Override
    public final float getSpeed() {
        return playbackParams.getSpeed();
    }

    @Override
    public final int getBufferedPercentage() {
        return engine != null ? engine.getLoadedProgress() : 0;
    }

    @Override
    public final long getWatchedDuration() {
        return engine != null ? engine.getWatchedDuration() : 0;
    }

    @Override
    public final void setSRResolution(boolean isFalcon, int model) {
        Objects.requireNonNull(srState);
        // Nothing happens until a call with isFalcon true arrives. That first call sets up SR
        // once, and every later call only opens texture SR with the new isFalcon.
        if (engine != null && (srState.srEnabled || isFalcon)) {
            if (!srState.srEnabled) {
                srState.srEnabled = true;
                // The djxbmf directory under the video cache is created if missing and passed to
                // the engine's SR config.
                File srDir = new File(FileUtil.getVideoCache(InnerManager.getContext()), "djxbmf");
                if (!srDir.exists()) {
                    srDir.mkdirs();
                }
                engine.asyncInitSR(true);
                engine.dynamicControlSR(true);
                // Only the extended config carries the model argument; the shorter form does not
                // use it.
                if (VodEngineHelper.isSRConfigExtended()) {
                    engine.setSRInitConfig(5, srDir.getAbsolutePath(), "SR", "SR", 2, model, 0);
                } else {
                    engine.setSRInitConfig(5, srDir.getAbsolutePath(), "SR", "SR");
                }
                engine.ignoreSRResolutionLimit(true);
            }

            engine.openTextureSR(true, isFalcon);
        }
    }

    @Override
    public final String getSRErrorMsg() {
        if (engine != null && VodEngineHelper.isSRConfigExtended()) {
            // Reports the engine's integer option 660 as text, or "-2" when the engine is missing
            // or the config is not extended.
            return String.valueOf(engine.getIntOption(660));
        }
        return "-2";
    }

    private final class SeekListener implements SeekCompletionListener {
        private SeekListener() {
        }

        public final void onCompletion(boolean success) {
            // success is not read, so onSeekComplete goes out for every completion unless
            // callbacks are being ignored.
            if (ignoreCallbacks) {
                return;
            }

            LG.d("TTPlayer", "onSeekCompletion: " + getCurrentPosition());
            if (mVideoListener != null) {
                mVideoListener.onSeekComplete();
            }
        }
    }
}
