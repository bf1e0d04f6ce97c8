// Stand-in for ijkplayer's tv.danmaku.ijk.media.player.IjkMediaPlayer (not served; its native
// player is not rebuilt): the calls the app makes, handed to the platform's android.media.MediaPlayer.
// ijk options and native logging have nothing to act on and are kept only.
package tv.danmaku.ijk.media.player;

import android.content.Context;
import android.media.MediaPlayer;
import android.media.PlaybackParams;
import android.net.Uri;
import android.os.Bundle;
import android.view.Surface;
import android.view.SurfaceHolder;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import tv.danmaku.ijk.media.player.misc.IjkTrackInfo;

/**
 * Each call is handed to one platform MediaPlayer, and listeners are wrapped so they receive this
 * object rather than the platform player.
 */
public class IjkMediaPlayer implements IMediaPlayer {
    public static final int OPT_CATEGORY_FORMAT = 1;
    public static final int IJK_LOG_INFO = 4;
    public static final int IJK_LOG_SILENT = 8;

    private static int logLevel = IJK_LOG_SILENT;

    private final MediaPlayer player = new MediaPlayer();
    private final Map<String, String> formatOptions = new HashMap<>();
    private OnNativeInvokeListener nativeInvokeListener;
    private float speed = 1f;

    public interface OnNativeInvokeListener {
        boolean onNativeInvoke(int what, Bundle args);
    }

    /**
     * The level is stored only; ijkplayer sets its native log level with it.
     */
    public static void native_setLogLevel(int level) {
        logLevel = level;
    }

    /**
     * Only format options are kept, and only user_agent takes effect; ijkplayer hands every option
     * to its native player.
     */
    public void setOption(int category, String name, String value) {
        if (category == OPT_CATEGORY_FORMAT) {
            formatOptions.put(name, value);
        }
    }

    public void setDataSource(Context context, Uri uri, Map<String, String> headers) throws IOException {
        Map<String, String> all = new HashMap<>(headers == null ? new HashMap<>() : headers);
        String userAgent = formatOptions.get("user_agent");
        if (userAgent != null) {
            all.put("User-Agent", userAgent);
        }
        player.setDataSource(context, uri, all);
    }

    public void prepareAsync() {
        player.prepareAsync();
    }

    public void start() {
        player.start();
        if (speed != 1f) {
            applySpeed();
        }
    }

    public void pause() {
        player.pause();
    }

    public void reset() {
        player.reset();
    }

    public void release() {
        player.release();
    }

    public void seekTo(int msec) {
        player.seekTo(msec);
    }

    public void setDisplay(SurfaceHolder holder) {
        player.setDisplay(holder);
    }

    public void setSurface(Surface surface) {
        player.setSurface(surface);
    }

    public void setLooping(boolean looping) {
        player.setLooping(looping);
    }

    public boolean isLooping() {
        return player.isLooping();
    }

    /** Applied at once while playing, else at the next start (a paused platform player would start). */
    public void setSpeed(float speed) {
        this.speed = speed;
        if (player.isPlaying()) {
            applySpeed();
        }
    }

    private void applySpeed() {
        player.setPlaybackParams(player.getPlaybackParams().setSpeed(speed));
    }

    public float getSpeed(float defaultSpeed) {
        return speed;
    }

    public void setVolume(float left, float right) {
        player.setVolume(left, right);
    }

    public boolean isPlaying() {
        return player.isPlaying();
    }

    public long getCurrentPosition() {
        return player.getCurrentPosition();
    }

    public long getDuration() {
        return player.getDuration();
    }

    /** The platform player does not measure download speed. */
    public long getTcpSpeed() {
        return 0;
    }

    @Override
    public int getVideoWidth() {
        return player.getVideoWidth();
    }

    @Override
    public int getVideoHeight() {
        return player.getVideoHeight();
    }

    public IjkTrackInfo[] getTrackInfo() {
        MediaPlayer.TrackInfo[] tracks = player.getTrackInfo();
        IjkTrackInfo[] out = new IjkTrackInfo[tracks.length];
        for (int i = 0; i < tracks.length; i++) {
            out[i] = new IjkTrackInfo(tracks[i].getTrackType());
        }
        return out;
    }

    public void setOnPreparedListener(OnPreparedListener l) {
        player.setOnPreparedListener(l == null ? null : mp -> l.onPrepared(this));
    }

    public void setOnCompletionListener(OnCompletionListener l) {
        player.setOnCompletionListener(l == null ? null : mp -> l.onCompletion(this));
    }

    public void setOnBufferingUpdateListener(OnBufferingUpdateListener l) {
        player.setOnBufferingUpdateListener(l == null ? null : (mp, percent) -> l.onBufferingUpdate(this, percent));
    }

    public void setOnVideoSizeChangedListener(OnVideoSizeChangedListener l) {
        // The sample aspect ratio is always reported as 1:1, whereas ijkplayer passes the stream's
        // own.
        player.setOnVideoSizeChangedListener(l == null ? null : (mp, w, h) -> l.onVideoSizeChanged(this, w, h, 1, 1));
    }

    public void setOnErrorListener(OnErrorListener l) {
        player.setOnErrorListener(l == null ? null : (mp, what, extra) -> l.onError(this, what, extra));
    }

    public void setOnInfoListener(OnInfoListener l) {
        player.setOnInfoListener(l == null ? null : (mp, what, extra) -> l.onInfo(this, what, extra));
    }

    public void setOnNativeInvokeListener(OnNativeInvokeListener l) {
        // The listener is stored but never called, unlike ijkplayer, which invokes it for native
        // events.
        nativeInvokeListener = l;
    }
}
