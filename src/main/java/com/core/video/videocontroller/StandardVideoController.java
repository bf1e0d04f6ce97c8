/*
 * Drives a video player overlay: it binds the controls in its layout, then shows or hides the
 * loading, prepare, ad, lock, screenshot and GIF views as the base class reports play, player,
 * lock and visibility changes. Control events are fanned out to every registered
 * ControlEventListener and to the title, vod-control, cast and error child views, each of which
 * may be null. Holding the GIF button runs a 5-second CaptureTimer that takes a screenshot each
 * tick into screenshotList. Releasing the button or reaching the timeout turns those frames into a
 * GIF, or shows a too-short toast. initViews must run before any callback that touches the view
 * fields.
 */
package com.core.video.videocontroller;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.os.CountDownTimer;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.OrientationEventListener;
import android.view.View;
import android.view.animation.Animation;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.AttrRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.core.engine.gif.GifUtils;
import com.core.engine.model.LShareUtil;
import com.core.video.R;
import app.binding.NetworkUtils;
import com.core.video.videocontroller.component.CastView;
import com.core.video.videocontroller.component.DanmuView;
import com.core.video.videocontroller.component.ErrorView;
import com.core.video.videocontroller.component.TitleView;
import com.core.video.videocontroller.component.VodControlView;
import com.core.video.videoplayer.controller.GestureVideoController;
import com.drake.tooltip.ToastKt;

import vodcontrol.ChangeSourceClickListener;
import vodcontrol.ControlEventListener;
import vodcontrol.FullscreenClickListener;
import vodcontrol.GifResultCallback;
import vodcontrol.GifTextRunnable;
import vodcontrol.LookAdClickListener;
import vodcontrol.NoTipClickListener;

import controller.BarrageController;
import playercontrol.ControlWrapper;

import player.PlayerUtils;

import app.ui.listener.ActionClickListener;

import java.lang.ref.SoftReference;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

public class StandardVideoController extends GestureVideoController implements View.OnClickListener, BarrageController {
    public ImageView lockView;
    public boolean isShort = false;
    public String shareUrl = "";
    /**
     * 是否处于缓冲中，为 true 时不隐藏加载视图。
     */
    public boolean isBuffering;

    public LinearLayout loadingLayout;
    public TextView loadingText;
    public LinearLayout adLayout;
    public RelativeLayout prepareLayout;

    public LinearLayout shareLayout;
    public LinearLayout shareBottomLayout;
    public TextView gifTextView;
    public ImageView shareView;
    public FrameLayout changeFrame;
    public ImageView gifView;
    public ImageView screenshotView;
    public ImageView backView;
    public TextView changeText;

    public LinearLayout changeSourceLayout;
    public TitleView titleView;
    public VodControlView vodControlView;
    public DanmuView danmuView;
    public CastView castView;
    public ErrorView errorView;

    /**
     * Started from onTouch on ACTION_DOWN. Its onFinish runs either when the countdown ends or
     * directly from onTouch on ACTION_UP.
     */
    public class CaptureTimer extends CountDownTimer {
        /**
         * @param millisInFuture    The number of millis in the future from the call
         *                          to {@link #start()} until the countdown is done and {@link #onFinish()}
         *                          is called.
         * @param countDownInterval The interval along the way to receive
         *                          {@link #onTick(long)} callbacks.
         */
        public CaptureTimer(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public final void onFinish() {
            // cancel stops further ticks when onFinish is called by hand. Clearing capturing stops
            // a later ACTION_UP from finishing the same capture a second time.
            cancel();
            capturing = false;
            // More than 10 frames are needed. With one frame per 50 ms tick, that takes at least
            // 11 ticks that delivered a non-null bitmap.
            if (screenshotList.size()>10) {
                GifUtils.createGif(screenshotList, new GifResultCallback(StandardVideoController.this));//调用gif转换算法
            }else {
                // After 1000 ms, runs a GifTextRunnable on gifTextView's handler.
                postDelayedAction(StandardVideoController.this,1000);
                ToastKt.b("截取时长过短");
            }
        }

        @Override
        public final void onTick(long millisUntilFinished) {
            String format = "已截取时长" +
                    new DecimalFormat("0.00").format((5000L - millisUntilFinished) * 1.0f / 1000.0f) +
                    "s";
            if (gifTextView != null)
                gifTextView.setText(format);
            // Each frame joins the GIF being captured.
            controlWrapper.takeScreenshot(bitmap -> {
                // Null screenshots are skipped, so only real frames reach the GIF list.
                if (bitmap != null) screenshotList.add(bitmap);
            });
        }
    }
    /**
     * Runs 5000 ms with a 50 ms tick, so at most about 100 frames per capture.
     */
    public final CaptureTimer captureTimer = new CaptureTimer(5000L,50L);
    /**
     * True from ACTION_DOWN on the GIF view until onFinish runs.
     */
    private boolean capturing;
    /**
     * Holds every non-null listener passed to setVodControlListener, in the order added. The same
     * listener passed twice is stored twice and is notified twice on double tap and on progress.
     */
    public final ArrayList<ControlEventListener> vodControlListeners = new ArrayList<>();
    /**
     * Cleared on each new press of the GIF view, filled by onTick, and handed to
     * GifUtils.createGif when it holds more than 10 frames.
     */
    public final ArrayList<android.graphics.Bitmap> screenshotList = new ArrayList<>();
    public StandardVideoController(@NonNull Context context) {
        this(context, null);
    }

    public StandardVideoController(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public StandardVideoController(@NonNull Context context, @Nullable AttributeSet attrs, @AttrRes int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public int getLayoutId() {
        return R.layout.dkplayer_layout_standard_controller;
    }

    @Override
    @SuppressLint({"SourceLockedOrientationActivity", "ClickableViewAccessibility"})
    public final void initViews() {
        super.initViews();
        prepareLayout = findViewById(R.id.rl_prepare);

        changeText = findViewById(R.id.tv_change);
        changeText.setOnClickListener(new ChangeSourceClickListener(this,0));

        shareLayout = findViewById(R.id.ll_share);
        shareBottomLayout = findViewById(R.id.ll_share_bom);
        shareView = findViewById(R.id.iv_share);
        gifTextView = findViewById(R.id.tv_gif);
        TextView progressView = findViewById(R.id.tv_progress);
        changeSourceLayout = findViewById(R.id.ll_change_source);
        // Queued with post, so it runs later on the UI thread rather than inside initViews: the
        // change-source tip starts hidden.
        changeSourceLayout.post(() -> changeSourceLayout.setVisibility(GONE));

        FrameLayout  sina = findViewById(R.id.fl_sina);
        FrameLayout  qq = findViewById(R.id.fl_qq);
        FrameLayout  qzone = findViewById(R.id.fl_qzone);
        FrameLayout  wechat = findViewById(R.id.fl_wechat);
        FrameLayout  wxcircle = findViewById(R.id.fl_wxcircle);
        findViewById(R.id.tv_close).setOnClickListener(new ActionClickListener(this,1));
        findViewById(R.id.tv_no_tip).setOnClickListener(new NoTipClickListener(this,0));
        sina.setOnClickListener(this);
        qq.setOnClickListener(this);
        qzone.setOnClickListener(this);
        wechat.setOnClickListener(this);
        wxcircle.setOnClickListener(this);
        gifView = findViewById(R.id.iv_gif);
        // A touch listener rather than a click listener, so both the press (start capture) and the
        // release (end capture) reach onTouch.
        gifView.setOnTouchListener(this);
        screenshotView = findViewById(R.id.iv_screenshot);
        screenshotView.setOnClickListener(this);

        backView = findViewById(R.id.back);
        backView.setOnClickListener(this);
        findViewById(R.id.fullscreen).setOnClickListener(new FullscreenClickListener(this,0));
        changeFrame = findViewById(R.id.fr_change);
        lockView = findViewById(R.id.lock);
        lockView.setOnClickListener(this);

        loadingLayout = findViewById(R.id.loading);
        loadingText = findViewById(R.id.tv_loading);
        // Must follow the lookup of loadingText, which updateNetworkTip writes to.
        updateNetworkTip();
        adLayout = findViewById(R.id.ll_ad_layout);
        findViewById(R.id.tv_look_ad).setOnClickListener(new LookAdClickListener(this,0));
    }

    /**
     * The flag also stops orientation-driven fullscreen and makes the back button finish the
     * activity even in fullscreen. It is forwarded only to child views already assigned.
     */
    public void setIsShort(boolean value){
        this.isShort = value;
        if(titleView != null) titleView.setIsShort(value);
        if(vodControlView != null) vodControlView.setIsShort(value);
    }

    private OrientationEventListener orientationListener;

    /**
     * When on, turning the phone to landscape enters fullscreen and turning it back upright leaves
     * it; locked and short videos keep their mode.
     */
    public void setEnableOrientation(boolean enable) {
        // Created once, on the first call. Later calls only enable or disable the same listener.
        if (orientationListener == null) {
            orientationListener = new OrientationEventListener(getContext()) {
                @Override
                public void onOrientationChanged(int angle) {
                    // Returns early for an unknown angle, before a wrapper exists, while locked,
                    // or for short videos.
                    if (angle == ORIENTATION_UNKNOWN || controlWrapper == null || isLocked || isShort) return;
                    // Angles 61 to 119 or 241 to 299 count as landscape, and below 20 or above 340
                    // count as upright. Angles in between, such as 45, change nothing, so small
                    // tilts near a boundary do not flip the mode back and forth.
                    boolean landscape = (angle > 60 && angle < 120) || (angle > 240 && angle < 300);
                    boolean upright = angle < 20 || angle > 340;
                    if (landscape && !controlWrapper.isFullScreen()) {
                        controlWrapper.enterFullScreen(findActivity());
                    } else if (upright && controlWrapper.isFullScreen()) {
                        controlWrapper.exitFullScreen();
                    }
                }
            };
        }
        if (enable) {
            orientationListener.enable();
        } else {
            orientationListener.disable();
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Stops sensor callbacks once the view leaves the window.
        if (orientationListener != null) orientationListener.disable();
    }

    public void setShowDmContent(boolean show){
        if(vodControlView != null) vodControlView.setShowDmContent(show);
    }

    public void setVodProgress(List<Integer> progress){
        if(vodControlView != null) vodControlView.setVideoProgress(progress);
    }

    /**
     * Null is ignored. A child view assigned after this call does not receive listeners that were
     * registered earlier through this method.
     */
    public void setVodControlListener(ControlEventListener listener){
        if(listener == null) return;
        vodControlListeners.add(listener);
        if(vodControlView != null){
            vodControlView.setVodControlListener(listener);
        }
        if(titleView != null){
            titleView.setVodControlListener(listener);
        }
        if(castView != null){
            castView.setVodControlListener(listener);
        }

        if(errorView != null){
            errorView.setVodControlListener(listener);
        }
    }

    public TitleView getTitleView() {
        return titleView;
    }

    public void setTitle(String title) {
        if(titleView != null){
            titleView.setTitle(title);
        }
    }

    public void setDmSeek(Long seek) {
        if(danmuView != null){
            // Unboxing a null Long here throws NullPointerException. This method also expects
            // controlWrapper to be set.
            long position = seek;
            if (controlWrapper.isPlaying()) {
                danmuView.seekTo(position);
            } else {
                // 未播放时先记下位置
                danmuView.pendingSeek = position;
            }
        }
    }

    public void setSpeed(float v) {
        if(danmuView != null){
            danmuView.setSpeed(v);
        }
    }

    public final void refreshDanmu() {
        if (danmuView != null) {
            danmuView.applyMaxNums();
        }
    }

    /**
     * Returns true when the back press is consumed. While locked, it shows the controls and a
     * toast instead of leaving. Otherwise it consumes the press only if the player is fullscreen
     * and stopFullScreen returns true.
     */
    @Override
    public final boolean onBackPressed() {
        if (isLocked) {
            show();
            Toast.makeText(getContext(), R.string.dkplayer_lock_tip, Toast.LENGTH_SHORT).show();
            return true;
        }
        return controlWrapper.isFullScreen() && stopFullScreen();
    }

    public SoftReference<Activity> activityRef = null;

    @Override
    public final void onLockStateChanged(boolean isLocked) {
        // Locking hides the change-source, screenshot and GIF buttons. Unlocking shows them again.
        if (isLocked) {
            lockView.setSelected(true);
            changeText.setVisibility(GONE);
            screenshotView.setVisibility(GONE);
            gifView.setVisibility(GONE);
            Toast.makeText(getContext(), R.string.dkplayer_locked, Toast.LENGTH_SHORT).show();
        } else {
            lockView.setSelected(false);
            changeText.setVisibility(VISIBLE);
            screenshotView.setVisibility(VISIBLE);
            gifView.setVisibility(VISIBLE);
            Toast.makeText(getContext(), R.string.dkplayer_unlocked, Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public final void onPlayStateChanged(int playState) {
        super.onPlayStateChanged(playState);
        // Case 3 has no break, so after hiding changeText it falls into the shared branch below.
        // Only state 6 sets isBuffering, and only states 3 and 7 clear it.
        switch (playState) {
            case 3:
                changeText.setVisibility(GONE);
            case -1:
            case 2:
            case 4:
            case 7:
                // For states -1, 2 and 4 reached while isBuffering is still true, the loading view
                // stays visible.
                if (playState == 7 || playState == 3) {
                    isBuffering = false;
                }
                if (!isBuffering) {
                    loadingLayout.setVisibility(GONE);
                    prepareLayout.setVisibility(GONE);
                    backView.setVisibility(GONE);
                }
                break;
            case 0:
                // State 0 raises the overlay above sibling views, shows prepare, back and loading,
                // hides the ad and clears the lock's selected look.
                bringToFront();
                prepareLayout.setVisibility(VISIBLE);
                backView.setVisibility(VISIBLE);
                adLayout.setVisibility(GONE);
                lockView.setSelected(false);
                loadingLayout.setVisibility(VISIBLE);
                updateNetworkTip();
                break;
            case 1:
            case 6:
                loadingLayout.setVisibility(VISIBLE);
                updateNetworkTip();
                if (playState == 6) {
                    isBuffering = true;
                }
                adLayout.setVisibility(GONE);
                break;
            case 5:
                loadingLayout.setVisibility(GONE);
                lockView.setVisibility(GONE);
                lockView.setSelected(false);
                break;
            case 8:
                // State 8 makes the whole controller visible together with the ad layout.
                setVisibility(VISIBLE);
                adLayout.setVisibility(VISIBLE);
                break;
            default:
                break;
        }
    }

    @Override
    public final void onPlayerStateChanged(int playerState) {
        super.onPlayerStateChanged(playerState);
        // changeFrame is hidden only for player state 10, and shown for every other state.
        if (playerState == 10) {
            changeFrame.setVisibility(GONE);
        } else {
            changeFrame.setVisibility(VISIBLE);
        }
        // The lock button appears only while gestures are enabled.
        if (isGestureEnabled) {
            lockView.setVisibility(VISIBLE);
        } else {
            lockView.setVisibility(GONE);
        }
    }

    @Override
    public final void onVisibilityChanged(boolean isVisible, Animation anim) {
        if (isVisible) {
            // Acts only when the lock is currently GONE. While locked, the change-source,
            // screenshot and GIF buttons stay hidden.
            if (lockView.getVisibility() == GONE) {
                lockView.setVisibility(VISIBLE);
                if (!isLocked) {
                    changeText.setVisibility(VISIBLE);
                    screenshotView.setVisibility(VISIBLE);
                    gifView.setVisibility(VISIBLE);
                }
            }
        } else {
            lockView.setVisibility(GONE);
            changeText.setVisibility(GONE);
            screenshotView.setVisibility(GONE);
            gifView.setVisibility(GONE);
        }
        // The lock always animates. The other buttons animate only when unlocked.
        if (anim != null) {
            lockView.startAnimation(anim);
            if (!isLocked) {
                changeText.startAnimation(anim);
                screenshotView.startAnimation(anim);
                gifView.startAnimation(anim);
            }
        }
    }

    @Override
    public final void onClick(View v) {
        int id = v.getId();
        // In fullscreen, a non-short video leaves fullscreen. A short video, or any video not in
        // fullscreen, finishes the activity. If no activity is found, nothing happens.
        if (id == R.id.back) {
            Activity activity = PlayerUtils.findActivity(getContext());
            if (activity != null) {
                if (controlWrapper.isFullScreen()) {
                    if (!isShort) {
                        stopFullScreen();
                    } else {
                        activity.finish();
                    }
                } else {
                    activity.finish();
                }
            }
        } else if (id == R.id.lock) {
            ControlWrapper wrapper = controlWrapper;
            // The new lock state is the opposite of what the wrapper reports now.
            boolean locked = !wrapper.isLocked();
            wrapper.controller.setLocked(locked);
        } else if (id == R.id.iv_screenshot) {
            // The screenshot shows in the share bar.
            controlWrapper.takeScreenshot(bitmap -> {
                if (bitmap == null) return;
                shareView.setImageBitmap(bitmap);
                shareLayout.setVisibility(VISIBLE);
            });
        } else if (id == R.id.fl_sina) {
            // shareUrl starts empty, so it must be set before sharing.
            LShareUtil.shareToApp(shareUrl,"SINA");
        } else if (id == R.id.fl_qq) {
            LShareUtil.shareToApp(shareUrl,"QQ");
        } else if (id == R.id.fl_qzone) {
            LShareUtil.shareToApp(shareUrl,"QQ_ZONE");
        } else if (id == R.id.fl_wechat) {
            LShareUtil.shareToApp(shareUrl,"WX");
        } else if (id == R.id.fl_wxcircle) {
            LShareUtil.shareToApp(shareUrl,"WX_CIRCLE");
        }
    }

    @Override
    public final boolean onDoubleTap(MotionEvent e) {
        // Listeners hear the double tap only while playing. The base handling runs in every case,
        // and the event is always reported as consumed.
        if (controlWrapper.isPlaying()) {
            for(ControlEventListener listener : vodControlListeners){
               listener.onDoubleTap();
            }
        }
        super.onDoubleTap(e);
        return true;
    }
    @SuppressLint("ClickableViewAccessibility")
    @Override
    public final boolean onTouch(View v, MotionEvent event) {
        if (v.getId() == R.id.iv_gif){
            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    screenshotList.clear();
                    // Cancelling before starting restarts a running countdown from the full 5
                    // seconds.
                    captureTimer.cancel();
                    captureTimer.start();
                    capturing = true;
                    shareLayout.setVisibility(VISIBLE);
                    break;
                case MotionEvent.ACTION_UP:
                    // Releasing early finishes the capture now. After a natural timeout, capturing
                    // is already false, so the release does nothing.
                    if (capturing) captureTimer.onFinish();
                    break;
            }
            // Returning true keeps the gesture, so ACTION_UP is delivered to this view.
            return true;
        }
        return super.onTouch(v,event);
    }

    @Override
    public final void onProgressChanged(int duration, int position) {
        for(ControlEventListener listener : vodControlListeners){
            listener.onProgressChanged(duration,position);
        }
    }

    /**
     * Does nothing unless the title view, its progress layout, its text and its bar all exist. max
     * is cast to int, and a max of 0 or less forces the progress to 0.
     */
    public final void updateProgressText(int count, long progress, long max) {
        if (titleView != null && titleView.progressLayout != null) {
            TextView progressText = titleView.progressText;
            if (progressText != null && titleView.progressBar != null) {
                progressText.setText("" + count);
                titleView.progressBar.setMax((int) max);
                if (max > 0L) {
                    titleView.progressBar.setProgress((int) progress);
                } else {
                    titleView.progressBar.setProgress(0);
                }
            }
        }
    }

    @SuppressLint("SetTextI18n")
    public final void updateNetworkTip() {
        // Chooses the loading text from network availability at the moment of the call.
        if(NetworkUtils.isNetworkAvailable(getContext())){
            loadingText.setText("精彩即将开始");
        }else {
            loadingText.setText("网络异常，请检查网络");
        }
    }

    /**
     * Does nothing when gifTextView is null. Otherwise it posts a GifTextRunnable to run after
     * responseTime milliseconds.
     */
    public static void postDelayedAction(StandardVideoController controller, int responseTime) {
        View root = controller.gifTextView;
        if(root == null){
            return;
        }
        root.postDelayed(new GifTextRunnable(controller, 0), responseTime);
    }

}
