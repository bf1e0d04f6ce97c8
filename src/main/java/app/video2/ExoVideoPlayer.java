/*
 * Drives one ExoPlayer through the PlayerFactory lifecycle. The constructor attaches the shared
 * DataSourceHelper. init() builds the player, and setDataSource() only builds a progressive or HLS
 * MediaSource. prepare() hands that source to the player, so both of the earlier calls must come
 * first. The prepared flag links prepare() to onPlaybackStateChanged, so the first ready state is
 * reported as onPrepared rather than as a buffering event.
 */
package app.video2;

import android.content.Context;
import android.content.res.AssetFileDescriptor;
import android.net.TrafficStats;
import android.net.Uri;
import android.os.Looper;
import android.view.Surface;
import android.view.SurfaceHolder;

import androidx.annotation.NonNull;

import app.player.AppConfig;

import com.core.video.cache.LocalProxyManager;
import com.core.video.videoplayer.player.PlayerFactory;
import com.google.android.exoplayer2.C;
import com.google.android.exoplayer2.DefaultLoadControl;
import com.google.android.exoplayer2.DefaultRenderersFactory;
import com.google.android.exoplayer2.ExoPlayer;
import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.PlaybackException;
import com.google.android.exoplayer2.PlaybackParameters;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.source.MediaSource;
import com.google.android.exoplayer2.source.ProgressiveMediaSource;
import com.google.android.exoplayer2.source.hls.HlsMediaSource;
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector;
import com.google.android.exoplayer2.upstream.DataSource;
import com.google.android.exoplayer2.util.EventLogger;
import com.google.android.exoplayer2.video.VideoSize;

import java.util.HashMap;
import java.util.Map;

/**
 * Adapts ExoPlayer to PlayerFactory and listens to the player, so state, size and error callbacks
 * below reach the video view's listener.
 */
public final class ExoVideoPlayer extends PlayerFactory implements Player.Listener {

    /**
     * Null before init() and after release(); each method that uses it checks it for null first.
     */
    public ExoPlayer exoPlayer;
    public DefaultRenderersFactory renderersFactory;
    public DefaultLoadControl loadControl;
    public DefaultTrackSelector trackSelector;
    /**
     * Previous sample for getNetworkSpeed(); both start at 0, so the first call compares against
     * zero, and lastRxBytes holds kilobytes as stored there.
     */
    public long lastSpeedTimeMs = 0;
    public long lastRxBytes = 0;
    public Context appContext;
    public DataSourceHelper proxy;
    public MediaSource mediaSource;
    public PlaybackParameters playbackParameters;
    /**
     * True from prepare() until the first ready state is reported; stop() and release() clear it.
     */
    public boolean prepared;

    public ExoVideoPlayer(Context context) {
        appContext = context.getApplicationContext();
        // Double-checked creation under the class lock: the first player to find the shared helper
        // null creates it, and later players reuse it.
        if (DataSourceHelper.instance == null) {
            synchronized (DataSourceHelper.class) {
                if (DataSourceHelper.instance == null) {
                    DataSourceHelper.instance = new DataSourceHelper(context);
                }
            }
        }
        proxy = DataSourceHelper.instance;
    }

    @Override
    public final void init() {
        // Renderers factory, load control and track selector are created once and reused when
        // init() runs again after release(); only the player is rebuilt.
        if (renderersFactory == null) {
            renderersFactory = new DefaultRenderersFactory(appContext)
                    .setExtensionRendererMode(DefaultRenderersFactory.EXTENSION_RENDERER_MODE_PREFER);
        }
        if (loadControl == null) {
            // Keeps at least 120 s and at most 600 s buffered, starts playback once 3 s are
            // buffered, and resumes after a rebuffer once 5 s are buffered.
            loadControl = new DefaultLoadControl.Builder()
                    .setBufferDurationsMs(120_000, 600_000, 3_000, 5_000)
                    .build();
        }
        if (trackSelector == null) {
            trackSelector = new DefaultTrackSelector(appContext);
        }
        // Bound to the main looper, so the player must be used from the main thread and its
        // listener callbacks arrive there.
        exoPlayer = new ExoPlayer.Builder(appContext, renderersFactory)
                .setLooper(Looper.getMainLooper())
                .setTrackSelector(trackSelector)
                .setLoadControl(loadControl)
                .build();
        // Playback starts by itself once prepare() reaches the ready state.
        exoPlayer.setPlayWhenReady(true);
        if (AppConfig.getInstance().logEnabled) {
            exoPlayer.addAnalyticsListener(new EventLogger());
        }
        exoPlayer.addListener(this);
    }

    @Override
    public final void setDataSource(String path, Map<String, String> headers) {
        Uri uri = Uri.parse(path);
        final String lowercasePath = path.toLowerCase();
        // HLS is chosen when the lowercased path contains .m3u8 or the sniffer reports M3U8; for
        // example, video/INDEX.M3U8 becomes HLS, while video/a.mp4 is progressive unless the
        // sniffer says otherwise.
        final boolean isM3u8 = LocalProxyManager.buildSniffBean(lowercasePath).isM3u8();
        final boolean isProgressive = !lowercasePath.contains(".m3u8") && !isM3u8;

        Map<String, String> systemHeaders = headers;
        // The default User-Agent is used only when no headers are given; caller headers replace it
        // entirely, so no User-Agent is added to them.
        if (systemHeaders == null || systemHeaders.isEmpty()) {
            systemHeaders = new HashMap<>();
            systemHeaders.put("User-Agent", proxy.userAgent);
        }
        DataSource.Factory dataSourceFactory = proxy.createDataSourceFactory(systemHeaders);
        MediaItem mediaItem = MediaItem.fromUri(uri);
        if (isProgressive) {
            // The progressive loader checks whether to keep loading after each 1 MiB (1,048,576
            // bytes) read.
            mediaSource = new ProgressiveMediaSource.Factory(dataSourceFactory)
                    .setContinueLoadingCheckIntervalBytes(1024 * 1024)
                    .createMediaSource(mediaItem);
        } else {
            mediaSource = new HlsMediaSource.Factory(dataSourceFactory).createMediaSource(mediaItem);
        }
    }

    @Override
    public final void setDataSourceFd(AssetFileDescriptor fd) {
    }

    @Override
    public final void start() {
        if (exoPlayer == null) return;
        exoPlayer.setPlayWhenReady(true);
    }

    @Override
    public final void pause() {
        if (exoPlayer == null) return;
        exoPlayer.setPlayWhenReady(false);
    }

    @Override
    public final void stop() {
        // mediaSource is kept, so prepare() can start the same source again after stop().
        if (exoPlayer != null) {
            exoPlayer.stop();
            exoPlayer.clearMediaItems();
            exoPlayer.setVideoSurface(null);
            prepared = false;
        }
    }

    /**
     * Does nothing without init() and setDataSource(). It replaces the whole playlist with
     * mediaSource, then prepares.
     */
    @Override
    public final void prepare() {
        if (exoPlayer == null || mediaSource == null) return;
        // Parameters stored by setSpeed() before the player existed are applied here.
        if (playbackParameters != null) {
            exoPlayer.setPlaybackParameters(playbackParameters);
        }
        // Set before the player can reach ready, so the first ready state becomes onPrepared.
        prepared = true;
        exoPlayer.setMediaSource(mediaSource);
        exoPlayer.prepare();
    }

    /**
     * time is in milliseconds.
     */
    @Override
    public final void seekTo(long time) {
        if (exoPlayer == null) return;
        exoPlayer.seekTo(time);
    }

    @Override
    public final void setSurface(Surface surface) {
        if (exoPlayer == null) return;
        exoPlayer.setVideoSurface(surface);
    }

    @Override
    public final void setDisplay(SurfaceHolder holder) {
        // A null holder clears the video surface.
        setSurface(holder == null ? null : holder.getSurface());
    }

    /**
     * The speed. Stored even without a player so prepare() can apply it; getSpeed() reads it
     * back.
     */
    @Override
    public final void setSpeed(float speed) {
        playbackParameters = new PlaybackParameters(speed, 1f);
        if (exoPlayer != null) {
            exoPlayer.setPlaybackParameters(playbackParameters);
        }
    }

    @Override
    public final void setLooping(boolean isLooping) {
        if (exoPlayer == null) return;
        exoPlayer.setRepeatMode(isLooping ? Player.REPEAT_MODE_ALL : Player.REPEAT_MODE_OFF);
    }

    @Override
    public final void setVolume(float left, float right) {
        if (exoPlayer == null) return;
        // Both channels are averaged and clamped to 0..1; for example, left 1 and right 0 give
        // 0.5, and 1.5 with 1.5 gives 1.
        exoPlayer.setVolume(Math.max(0f, Math.min(1f, (left + right) / 2.0f)));
    }

    /**
     * Unregisters this listener, releases the player and drops the reference, so later player
     * calls are no-ops until init() runs again.
     */
    @Override
    public final void release() {
        if (exoPlayer != null) {
            exoPlayer.removeListener(this);
            exoPlayer.release();
            exoPlayer = null;
        }
        // Reset even with no player, so getSpeed() returns 1 afterward and a later prepare()
        // applies no stored speed.
        prepared = false;
        playbackParameters = null;
    }

    @Override
    public final long getCurrentPosition() {
        if (exoPlayer == null) return 0;
        return exoPlayer.getCurrentPosition();
    }

    @Override
    public final long getDuration() {
        if (exoPlayer == null) return 0;
        return exoPlayer.getDuration();
    }

    @Override
    public final int getBufferedPercent() {
        if (exoPlayer == null) return 0;
        long bufferedPositionMs = exoPlayer.getBufferedPosition();
        long durationMs = exoPlayer.getDuration();
        // Unknown position or duration gives 0, and a zero duration gives 100, which avoids
        // dividing by zero; for example, 30,000 ms buffered of 120,000 ms gives 25.
        if (bufferedPositionMs == C.TIME_UNSET || durationMs == C.TIME_UNSET) return 0;
        if (durationMs == 0L) return 100;
        return (int) Math.max(0, Math.min(100, bufferedPositionMs * 100 / durationMs));
    }

    @Override
    public final float getSpeed() {
        if (playbackParameters != null) {
            return playbackParameters.speed;
        }
        return 1f;
    }

    /**
     * True only while buffering or ready and play is requested.
     */
    @Override
    public final boolean isPlaying() {
        if (exoPlayer == null) return false;
        int state = exoPlayer.getPlaybackState();
        return (state == Player.STATE_READY || state == Player.STATE_BUFFERING) && exoPlayer.getPlayWhenReady();
    }

    @Override
    public final long getNetworkSpeed() {
        if (appContext == null) return 0;
        int uid = appContext.getApplicationInfo().uid;
        // If the per-app counter returns -1 the sample is 0; otherwise the device-wide received
        // total, in KB, is used.
        long rxKb = TrafficStats.getUidRxBytes(uid) == -1 ? 0 : TrafficStats.getTotalRxBytes() / 1024;
        long currentTimeMillis = System.currentTimeMillis();
        long elapsedMs = currentTimeMillis - this.lastSpeedTimeMs;
        // Two calls in the same millisecond return 0 and keep the old sample, which avoids
        // dividing by zero.
        if (elapsedMs == 0) return 0;
        // For example, 2,048 KB more after 500 ms gives 4,096 KB/s, which is returned multiplied
        // by 1000 as 4,096,000.
        long kbPerSecond = ((rxKb - this.lastRxBytes) * 1000) / elapsedMs;
        this.lastSpeedTimeMs = currentTimeMillis;
        this.lastRxBytes = rxKb;
        return kbPerSecond * 1000;
    }

    @Override
    public final void onVideoSizeChanged(@NonNull VideoSize videoSize) {
        if (playerEventListener == null) return;
        playerEventListener.onVideoSizeChanged(videoSize.width, videoSize.height);
        // Rotation that the player did not apply is forwarded as info code 10001 carrying the
        // degrees.
        if (videoSize.unappliedRotationDegrees > 0) {
            playerEventListener.onInfo(10001, videoSize.unappliedRotationDegrees);
        }
    }

    @Override
    public final void onPlaybackStateChanged(int playbackState) {
        if (playerEventListener == null) return;
        // While prepared, every state but ready is swallowed, so initial loading produces no
        // buffering info; the first ready state sends onPrepared and code 3, then clears the flag.
        // With no listener the method returns earlier and the flag stays set.
        if (prepared) {
            if (playbackState == Player.STATE_READY) {
                playerEventListener.onPrepared();
                playerEventListener.onInfo(3, 0);
                prepared = false;
            }
            return;
        }
        // After preparation, buffering and ready report codes 701 and 702 with the buffered
        // percent, the ended state reports completion, and idle is ignored.
        if (playbackState == Player.STATE_BUFFERING) {
            playerEventListener.onInfo(701, getBufferedPercent());
        } else if (playbackState == Player.STATE_READY) {
            playerEventListener.onInfo(702, getBufferedPercent());
        } else if (playbackState == Player.STATE_ENDED) {
            playerEventListener.onCompletion();
        }
    }

    @Override
    public final void onPlayerError(@NonNull PlaybackException error) {
        if (playerEventListener != null) {
            // Every playback error is reported as a bare onError with no details.
            playerEventListener.onError();
        }
    }
}
