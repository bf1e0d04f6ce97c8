/*
 * Wraps android.media.MediaPlayer in the PlayerFactory contract. init creates the player and
 * registers this object for its six callbacks, the setters forward to the player, and the
 * callbacks become calls on playerEventListener. Calls go in the order init, setDataSource,
 * prepare, then start and the rest. release drops the listeners and the player, after which
 * position and duration read 0 and isPlaying reads false. setDataSource failures and
 * IllegalStateException from state changes are reported through onError instead of being thrown,
 * and onPrepared starts playback itself.
 */
package playerfactory;

import android.content.Context;
import android.content.res.AssetFileDescriptor;
import android.media.MediaPlayer;
import android.media.PlaybackParams;
import android.net.Uri;
import android.view.Surface;
import android.view.SurfaceHolder;

import com.core.video.videoplayer.player.PlayerFactory;

import java.util.Map;

/** A player on android.media.MediaPlayer, reporting to its listener like the other players. */
public class AndroidMediaPlayer extends PlayerFactory implements MediaPlayer.OnErrorListener,
        MediaPlayer.OnCompletionListener, MediaPlayer.OnInfoListener, MediaPlayer.OnBufferingUpdateListener,
        MediaPlayer.OnPreparedListener, MediaPlayer.OnVideoSizeChangedListener {

    /**
     * Null before init and after release.
     */
    protected MediaPlayer mediaPlayer;
    private final Context appContext;
    /**
     * Last percentage from onBufferingUpdate, read by getBufferedPercent.
     */
    private int bufferedPercent;
    /**
     * The requested speed, kept so that onPrepared can apply it when setSpeed was called too
     * early.
     */
    private float speed = 1f;

    public AndroidMediaPlayer(Context context) {
        // Holds the application context, so the player does not keep an activity alive.
        appContext = context.getApplicationContext();
    }

    @Override
    public void init() {
        mediaPlayer = new MediaPlayer();
        mediaPlayer.setOnErrorListener(this);
        mediaPlayer.setOnCompletionListener(this);
        mediaPlayer.setOnInfoListener(this);
        mediaPlayer.setOnBufferingUpdateListener(this);
        mediaPlayer.setOnPreparedListener(this);
        mediaPlayer.setOnVideoSizeChangedListener(this);
    }

    @Override
    public void setDataSource(String path, Map<String, String> headers) {
        try {
            // For network URIs the headers are sent with the request; any failure here becomes
            // onError.
            mediaPlayer.setDataSource(appContext, Uri.parse(path), headers);
        } catch (Exception e) {
            if (playerEventListener != null) playerEventListener.onError();
        }
    }

    @Override
    public void setDataSourceFd(AssetFileDescriptor fd) {
        try {
            // Plays only the slice from the start offset for the given length, as for an asset
            // packed in the APK.
            mediaPlayer.setDataSource(fd.getFileDescriptor(), fd.getStartOffset(), fd.getLength());
        } catch (Exception e) {
            if (playerEventListener != null) playerEventListener.onError();
        }
    }

    @Override
    public void start() {
        try {
            mediaPlayer.start();
        } catch (IllegalStateException e) {
            if (playerEventListener != null) playerEventListener.onError();
        }
    }

    @Override
    public void pause() {
        try {
            mediaPlayer.pause();
        } catch (IllegalStateException e) {
            if (playerEventListener != null) playerEventListener.onError();
        }
    }

    @Override
    public void stop() {
        try {
            mediaPlayer.stop();
        } catch (IllegalStateException e) {
            if (playerEventListener != null) playerEventListener.onError();
        }
    }

    @Override
    public void prepare() {
        try {
            // Asynchronous: the player prepares in the background and calls onPrepared or onError
            // when it is done.
            mediaPlayer.prepareAsync();
        } catch (IllegalStateException e) {
            if (playerEventListener != null) playerEventListener.onError();
        }
    }

    @Override
    public void seekTo(long time) {
        try {
            // MediaPlayer takes the position as int milliseconds.
            mediaPlayer.seekTo((int) time);
        } catch (IllegalStateException e) {
            if (playerEventListener != null) playerEventListener.onError();
        }
    }

    @Override
    public void setSurface(Surface surface) {
        mediaPlayer.setSurface(surface);
    }

    @Override
    public void setDisplay(SurfaceHolder holder) {
        mediaPlayer.setDisplay(holder);
    }

    @Override
    public void setSpeed(float speed) {
        this.speed = speed;
        try {
            // getPlaybackParams keeps pitch and the other settings; only the speed is replaced.
            PlaybackParams params = mediaPlayer.getPlaybackParams();
            mediaPlayer.setPlaybackParams(params.setSpeed(speed));
        } catch (Exception e) {
            // not prepared yet: the speed stays asked for
        }
    }

    @Override
    public void setLooping(boolean isLooping) {
        mediaPlayer.setLooping(isLooping);
    }

    @Override
    public void setVolume(float left, float right) {
        mediaPlayer.setVolume(left, right);
    }

    @Override
    public void release() {
        if (mediaPlayer == null) return;
        // The listeners are cleared first, so no callback reaches playerEventListener during or
        // after release.
        mediaPlayer.setOnErrorListener(null);
        mediaPlayer.setOnCompletionListener(null);
        mediaPlayer.setOnInfoListener(null);
        mediaPlayer.setOnBufferingUpdateListener(null);
        mediaPlayer.setOnPreparedListener(null);
        mediaPlayer.setOnVideoSizeChangedListener(null);
        mediaPlayer.release();
        // Nulling the field makes a second release return early and makes the getters report 0.
        mediaPlayer = null;
    }

    @Override
    public long getCurrentPosition() {
        return mediaPlayer == null ? 0 : mediaPlayer.getCurrentPosition();
    }

    @Override
    public long getDuration() {
        return mediaPlayer == null ? 0 : mediaPlayer.getDuration();
    }

    @Override
    public int getBufferedPercent() {
        return bufferedPercent;
    }

    @Override
    public float getSpeed() {
        return speed;
    }

    @Override
    public boolean isPlaying() {
        return mediaPlayer != null && mediaPlayer.isPlaying();
    }

    @Override
    public long getNetworkSpeed() {
        // No network speed is measured, so this always reads 0.
        return 0;
    }

    @Override
    public boolean onError(MediaPlayer mp, int what, int extra) {
        if (playerEventListener != null) playerEventListener.onError();
        // Returning true marks the error as handled, so MediaPlayer does not also call
        // onCompletion.
        return true;
    }

    @Override
    public void onCompletion(MediaPlayer mp) {
        if (playerEventListener != null) playerEventListener.onCompletion();
    }

    @Override
    public boolean onInfo(MediaPlayer mp, int what, int extra) {
        if (playerEventListener != null) playerEventListener.onInfo(what, extra);
        // True tells MediaPlayer that the info was handled.
        return true;
    }

    @Override
    public void onBufferingUpdate(MediaPlayer mp, int percent) {
        // The value is only stored; no listener is called for buffering.
        bufferedPercent = percent;
    }

    @Override
    public void onPrepared(MediaPlayer mp) {
        if (playerEventListener != null) playerEventListener.onPrepared();
        // MediaPlayer waits for start(); then it plays. Video sources report info 3 through onInfo,
        // audio-only ones are reported here like the other players
        start();
        // A speed requested before preparation is applied now; 1 is the default and needs nothing.
        if (speed != 1f) setSpeed(speed);
        if (playerEventListener != null && !isVideo()) playerEventListener.onInfo(3, 0);
    }

    private boolean isVideo() {
        try {
            // Any track of video type counts; a player whose track list cannot be read counts as
            // audio only.
            for (MediaPlayer.TrackInfo info : mediaPlayer.getTrackInfo()) {
                if (info.getTrackType() == MediaPlayer.TrackInfo.MEDIA_TRACK_TYPE_VIDEO) return true;
            }
        } catch (Exception e) {
            // no track info available
        }
        return false;
    }

    @Override
    public void onVideoSizeChanged(MediaPlayer mp, int width, int height) {
        // Sizes of 0, which MediaPlayer reports when the size is unknown or there is no video, are
        // not passed on.
        if (playerEventListener != null && width > 0 && height > 0) {
            playerEventListener.onVideoSizeChanged(width, height);
        }
    }
}
