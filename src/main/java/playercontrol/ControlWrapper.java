/*
 * Adapts a video view and its controller to the PlayerControl interface, so control layers can
 * call one object. Playback, seeking and full screen go to the view, while visibility, lock state
 * and progress updates go to the controller. Cutout queries report none, and takeScreenshot passes
 * the view's current frame straight to the callback.
 */
package playercontrol;

import android.app.Activity;
import android.graphics.Bitmap;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.core.video.videoplayer.controller.BaseVideoController;
import com.core.video.videoplayer.player.BaseVideoView;

import controller.PlayerControl;

/** Joins a video view and its controller for the control layers. */
public class ControlWrapper implements PlayerControl {

    /** Receives a frame grabbed from the video. */
    public interface ScreenshotCallback {
        void onScreenshot(@Nullable Bitmap bitmap);
    }

    public final BaseVideoView<?> player;
    public final BaseVideoController controller;

    public ControlWrapper(@NonNull BaseVideoView<?> player, @NonNull BaseVideoController controller) {
        this.player = player;
        this.controller = controller;
    }

    @Override
    public BaseVideoController getHost() {
        return controller;
    }

    /**
     * Playback state, position and seeking pass to the view unchanged.
     */
    @Override
    public boolean isPlaying() {
        return player.isPlaying();
    }

    @Override
    public void start() {
        player.start();
    }

    @Override
    public void pause() {
        player.pause();
    }

    @Override
    public void togglePlay() {
        // The toggle follows the view's current state: a playing view pauses, and a view in any
        // other state starts.
        if (player.isPlaying()) player.pause();
        else player.start();
    }

    @Override
    public void replay() {
        player.replay(true);
    }

    @Override
    public long getDuration() {
        return player.getDuration();
    }

    @Override
    public long getCurrentPosition() {
        return player.getCurrentPosition();
    }

    @Override
    public void seekTo(long position) {
        player.seekTo(position);
    }

    @Override
    public boolean isFullScreen() {
        return player.isFullScreen();
    }

    @Override
    public void enterFullScreen(@Nullable Activity activity) {
        player.startFullScreen();
    }

    @Override
    public void exitFullScreen() {
        player.stopFullScreen();
    }

    /**
     * Visibility and lock state come from the controller, not from the view.
     */
    @Override
    public boolean isShowing() {
        return controller.isShowing();
    }

    @Override
    public boolean isLocked() {
        return controller.isLocked;
    }

    @Override
    public void startProgress() {
        controller.startProgress();
    }

    @Override
    public void stopProgress() {
        controller.stopProgress();
    }

    /**
     * No cutout is reported and its height is 0, so layers that offset their controls for a cutout
     * add nothing.
     */
    @Override
    public boolean hasCutout() {
        return false;
    }

    @Override
    public int getCutoutHeight() {
        return 0;
    }

    /** Hands the current frame to the callback (null before the first frame). */
    public void takeScreenshot(ScreenshotCallback callback) {
        // The callback runs on the calling thread before takeScreenshot returns.
        callback.onScreenshot(player.doScreenShot());
    }
}
