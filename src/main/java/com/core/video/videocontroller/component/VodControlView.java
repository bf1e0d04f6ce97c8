/*
 * Runs the bottom control bar of a video player. It inflates its layout, wires clicks and seek-bar
 * drags, and reacts to player callbacks for play state, screen mode, lock and visibility. A
 * PlayerControl must be given through attach before any callback or click that uses controller
 * runs. setProgress maps position and duration onto the seek bar and the thin bottom progress bar,
 * and dragging sets progressLocked so those updates stop until the release seeks. Moving to the
 * next item goes through refreshListeners, which resets the bar and notifies the registered
 * ControlEventListeners at most once per 500 ms.
 */
package com.core.video.videocontroller.component;

import android.app.Activity;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.core.video.R;
import com.core.video.help.PlayerInitializer.Play;
import com.core.video.videoplayer.player.BaseVideoView;
import com.core.video.weight.BarragePopup;
import com.core.video.weight.CustomProgressBar;
import com.core.video.weight.SkipPtPopup;
import com.core.video.weight.SpeedPopup;
import com.drake.logcat.LogCat;
import com.lxj.xpopup.core.BasePopupView;
import com.lxj.xpopup.enums.PopupPosition;

import vodcontrol.ControlEventListener;

import com.lxj.xpopup.core.PopupInfo;

import f5.DanmakuCheckListener;
import f5.SpeedHost;

import controller.BarrageController;
import controller.ControlLayer;
import controller.PlayerControl;

import player.PlayerUtils;

import java.util.ArrayList;
import java.util.List;

public class VodControlView extends FrameLayout implements ControlLayer, View.OnClickListener, CustomProgressBar.OnProgressChangeListener {

    /**
     * When true, the fullscreen button leaves fullscreen instead of entering it, and
     * setIsShort(true) leaves fullscreen at once.
     */
    public Boolean isShort = false;
    /**
     * 为了防止快速点击
     */
    public long lastRefreshTime;

    /**
     * Receives next, pause, danmaku input, danmaku switch and work-selection events. Listeners are
     * added by setVodControlListener and never removed here, so a listener added twice is notified
     * twice.
     */
    public final ArrayList<ControlEventListener> listeners = new ArrayList<>();

    public ImageView resetButton;
    public final ImageView fullscreenButton;
    public final LinearLayout bottomContainer;
    public final CustomProgressBar seekBar;
    public final TextView totalTimeText;
    public final TextView currTimeText;
    public final ImageView smallPlayButton;
    public final ProgressBar bottomProgress;

    public final LinearLayout fullBottomContainer;
    public final ImageView fullPlayButton;
    public final TextView ptSelectText;
    public final CheckBox danmakuCheck;
    public final TextView danmakuText;
    public final TextView speedText;

    /**
     * True when the hide-bottom-progress setting is off. It decides whether the thin
     * bottomProgress takes the place of bottomContainer when the controls hide, and it is re-read
     * from Play on every onVisibilityChanged.
     */
    public boolean bottomBarShown = false;

    public BarrageController barrageController;

    /**
     * Set by attach and null until then, so every callback and click that calls into it needs
     * attach to have run first.
     */
    public PlayerControl controller;

    /**
     * True from onStartTrackingTouch to onStopTrackingTouch; while it is set, setProgress returns
     * early so player updates don't move the thumb under the finger.
     */
    public boolean progressLocked;

    public int getLayoutId() {
        return R.layout.dkplayer_layout_vod_control_view;
    }


    public VodControlView(@NonNull Context context) {
        this(context, null);
    }

    public VodControlView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public VodControlView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // The view starts hidden and only becomes visible through onPlayStateChanged or
        // onVisibilityChanged.
        setVisibility(GONE);
        // Inflating with attachToRoot true makes the layout's views children of this view, which
        // the findViewById calls below rely on.
        LayoutInflater.from(getContext()).inflate(getLayoutId(), this, true);
        resetButton = findViewById(R.id.iv_reset);
        resetButton.setOnClickListener(this);
        findViewById(R.id.fanzhuan).setOnClickListener(this);
        fullscreenButton = findViewById(R.id.fullscreen);
        fullscreenButton.setOnClickListener(this);
        bottomContainer = findViewById(R.id.bottom_container);
        seekBar = findViewById(R.id.seekBar);
        seekBar.setOnProgressChangeListener(this);
        totalTimeText = findViewById(R.id.total_time);
        currTimeText = findViewById(R.id.curr_time);
        smallPlayButton = findViewById(R.id.iv_small_play);
        smallPlayButton.setOnClickListener(this);
        bottomProgress = findViewById(R.id.bottom_progress);
        fullBottomContainer = findViewById(R.id.full_bom);
        fullPlayButton = findViewById(R.id.iv_full_play);
        fullPlayButton.setOnClickListener(this);
        findViewById(R.id.iv_full_next).setOnClickListener(this);
        ptSelectText = findViewById(R.id.sel_pt);
        ptSelectText.setOnClickListener(this);
        danmakuText = findViewById(R.id.tv_full_dm);
        danmakuText.setOnClickListener(this);
        danmakuCheck = findViewById(R.id.check_full_dm);
        // The stored danmaku setting is applied before the listener is attached, so this initial
        // setChecked reaches no listener.
        danmakuCheck.setChecked(Play.isShowDanmaku());
        danmakuCheck.setOnCheckedChangeListener(new DanmakuCheckListener(this));
        findViewById(R.id.iv_dm_setting).setOnClickListener(this);
        findViewById(R.id.select_works).setOnClickListener(this);
        speedText = findViewById(R.id.sel_speed);
        speedText.setOnClickListener(this);
        // The speed popup later reads this text back as its title, so it must hold the current
        // speed.
        speedText.setText(String.valueOf(Play.getSpeed()));
        bottomBarShown = !Play.isHideBottomProgress();
        lastRefreshTime = 0;
    }


    @Override
    public View getView() {
        return this;
    }


    @Override
    public final void attach(@NonNull PlayerControl controller) {
        this.controller = controller;
    }


    @Override
    public final void onLockStateChanged(boolean hidden) {
        // A lock that hides the controls hides the bar, and unlocking shows it, with no animation.
        onVisibilityChanged(!hidden, null);
    }

    public void setInterBarrageController(BarrageController barrageController) {
        this.barrageController = barrageController;
    }

    @Override
    public final void onPlayerStateChanged(int screenMode) {
        // Mode 10 shows the compact play and fullscreen buttons and hides the full-mode row, and
        // mode 11 does the reverse and marks the fullscreen button selected. Any other value
        // leaves the buttons alone but still updates the cutout padding below.
        switch (screenMode) {
            case 10:
                fullscreenButton.setSelected(false);
                fullscreenButton.setVisibility(VISIBLE);
                smallPlayButton.setVisibility(VISIBLE);
                fullBottomContainer.setVisibility(GONE);
                break;
            case 11:
                fullscreenButton.setSelected(true);
                fullscreenButton.setVisibility(GONE);
                smallPlayButton.setVisibility(GONE);
                fullBottomContainer.setVisibility(VISIBLE);
                break;
            default:
                break;
        }
        Activity activity = PlayerUtils.findActivity(getContext());
        // Padding only changes when the controller reports a cutout; with no activity or no
        // cutout, the padding set earlier stays.
        if (activity == null || !controller.hasCutout()) {
            return;
        }
        int orientation = activity.getRequestedOrientation();
        int cutoutHeight = controller.getCutoutHeight();
        // Landscape pads the left edge by the cutout height, the reverse value pads the right
        // edge, and portrait clears the padding. Any other requested orientation leaves the
        // padding unchanged.
        if (orientation == ActivityInfo.SCREEN_ORIENTATION_PORTRAIT) {
            bottomContainer.setPadding(0, 0, 0, 0);
            bottomProgress.setPadding(0, 0, 0, 0);
        } else if (orientation == ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE) {
            bottomContainer.setPadding(cutoutHeight, 0, 0, 0);
            bottomProgress.setPadding(cutoutHeight, 0, 0, 0);
        } else if (orientation == reverseLandscapeOrientation) {
            bottomContainer.setPadding(0, 0, cutoutHeight, 0);
            bottomProgress.setPadding(0, 0, cutoutHeight, 0);
        }
    }

    @Override
    public final void onPlayStateChanged(int playState) {
        LogCat.b("playState:" + playState);
        // States -1, 1, 2, 8 and 9 hide the whole bar, and 9 also pauses first. State 0 fully
        // resets the bar through resetUi.
        switch (playState) {
            case -1:
            case 1:
            case 2:
            case 8:
            case 9:
                if (playState == 9) {
                    controller.pause();
                }
                setVisibility(GONE);
                break;
            case 0:
                resetUi();
                break;
            case 3:
                // A global flag can pause playback as soon as it starts; the buttons still switch
                // to the playing look and progress updates still start.
                if (BaseVideoView.pauseOnPlay) {
                    controller.pause();
                }
                smallPlayButton.setSelected(true);
                fullPlayButton.setSelected(true);
                // With the bottom bar enabled, the full container shows while the controls are
                // showing and the thin bar shows otherwise. With it disabled, only the container
                // is hidden and bottomProgress keeps its current visibility.
                if (bottomBarShown) {
                    if (controller.isShowing()) {
                        bottomProgress.setVisibility(GONE);
                        bottomContainer.setVisibility(VISIBLE);
                    } else {
                        bottomContainer.setVisibility(GONE);
                        bottomProgress.setVisibility(VISIBLE);
                    }
                } else {
                    bottomContainer.setVisibility(GONE);
                }
                setVisibility(View.VISIBLE);
                LogCat.b("开始刷新进度");
                controller.startProgress();
                break;
            case 4:
                smallPlayButton.setSelected(false);
                fullPlayButton.setSelected(false);
                break;
            case 5:
                // With skip-ending on, setProgress already pauses and advances before the end,
                // so this branch only advances when it is off.
                if (!Play.isSkipEnding()) {
                    refreshListeners();
                }
                break;
            case 6:
                // The buttons follow the controller's real playing state instead of assuming one.
                // State 6 stops progress updates and state 7 restarts them.
                smallPlayButton.setSelected(controller.isPlaying());
                fullPlayButton.setSelected(controller.isPlaying());
                LogCat.b("停止刷新进度");
                controller.stopProgress();
                break;
            case 7:
                smallPlayButton.setSelected(controller.isPlaying());
                fullPlayButton.setSelected(controller.isPlaying());
                LogCat.b("开始刷新进度");
                controller.startProgress();
                break;
            default:
                break;
        }
    }

    @Override
    public final void setProgress(int duration, int position) {
        // Called repeatedly with player progress; ignored while the user drags the seek bar.
        if (progressLocked) {
            return;
        }
        if (seekBar != null) {
            if (duration > 0) {
                // Skip-ending fires when the remaining time is below the configured skip time. For
                // example, duration 600000, position 590000 and skip 15000 leave 10000 < 15000, so
                // playback pauses, polling stops and the next item is requested. The duration >
                // position test keeps it from firing once the position reaches the end.
                if (duration > position && Play.isSkipEnding() && duration - position < Play.getSkipEndingTime()) {
                    controller.pause();
                    controller.stopProgress();
                    // 进入片尾跳过区间，结束当前播放
                    refreshListeners();
                } else {
                    seekBar.setEnabled(true);
                    // The controller is cast to ControlWrapper to read the buffered maximum, which
                    // becomes the seek bar's max. For example, a buffered value of 80 with
                    // position 30000 of 120000 gives pct 0.25, seek progress 20, and, with a
                    // bottomProgress max of 100, primary 25 and secondary 80.
                    int maxBufferedPercent = ((playercontrol.ControlWrapper) controller).player.getBufferedMax();
                    seekBar.setMaxProgress(maxBufferedPercent);
                    // Dividing in double keeps pct from truncating to 0 before the end, as integer
                    // division would.
                    double pct = position * 1.0 / duration;
                    int progress = (int) (pct * seekBar.getMaxProgress());
                    seekBar.setProgress(progress);
                    bottomProgress.setProgress((int) (pct * bottomProgress.getMax()));
                    bottomProgress.setSecondaryProgress(maxBufferedPercent * bottomProgress.getMax() / 100);
                }
            } else {
                // A duration of zero or less disables seeking, but the time texts below still
                // update.
                seekBar.setEnabled(false);
            }
        }
        if (totalTimeText != null) {
            totalTimeText.setText(PlayerUtils.formatTime(duration));
        }
        if (currTimeText != null) {
            currTimeText.setText(PlayerUtils.formatTime(position));
        }
    }

    /**
     * Runs only for user drags, so the time text follows the finger while setProgress is locked
     * out; the mapping uses the controller's duration, not a value passed in.
     */
    public final void previewSeek(int progress) {
        // This is the inverse of the mapping in setProgress. With duration 120000, progress 250
        // and max 1000, the shown time is 30000.
        long value = controller.getDuration() * progress / seekBar.getMaxProgress();
        if (currTimeText != null) {
            currTimeText.setText(PlayerUtils.formatTime((int) value));
        }
    }


    @Override
    public final void onVisibilityChanged(boolean show, Animation anim) {
        // Re-reading the setting here lets a change made during playback take effect on the next
        // show or hide.
        bottomBarShown = !Play.isHideBottomProgress();
        if (show) {
            // Showing also makes the whole view visible, because a play-state change may have left
            // it GONE.
            if (getVisibility() == GONE) {
                setVisibility(VISIBLE);
            }
            bottomContainer.setVisibility(VISIBLE);
            if (anim != null) {
                bottomContainer.startAnimation(anim);
            }
            if (bottomBarShown) {
                bottomProgress.setVisibility(GONE);
            }
        } else {
            bottomContainer.setVisibility(GONE);
            // The same animation object is run on the container for both show and hide, so the
            // caller picks its direction.
            if (anim != null) {
                bottomContainer.startAnimation(anim);
            }
            // On hide, the thin bar takes the container's place and fades in over 300 ms.
            if (bottomBarShown) {
                bottomProgress.setVisibility(VISIBLE);
                AlphaAnimation fade = new AlphaAnimation(0f, 1f);
                fade.setDuration(300);
                bottomProgress.startAnimation(fade);
            }
        }
    }

    /**
     * Hides the bar, stops progress polling, and clears both progress bars and every seek-bar dot;
     * dots come back only when setVideoProgress is called again.
     */
    public final void resetUi() {
        setVisibility(GONE);
        controller.stopProgress();
        bottomProgress.setProgress(0);
        bottomProgress.setSecondaryProgress(0);
        seekBar.setProgress(0);
        seekBar.dotList.clear();
        seekBar.invalidate();
    }


    /**
     * Reached from the next button, from state 5 when skip-ending is off, and from setProgress on
     * entering the skip-ending range. The UI resets on every call even when the listener calls are
     * held back.
     */
    public final void refreshListeners() {
        resetUi();
        // The 500 ms check is made once per call, so every listener is notified when it passes.
        // A lastRefreshTime of 0 lets the first call through.
        // 限制500毫秒内只回调一次
        long nowTime = System.currentTimeMillis();
        if ((nowTime - lastRefreshTime) > 500) {
            lastRefreshTime = nowTime;
            for (ControlEventListener controlEventListener : listeners) {
                controlEventListener.onPlayNext();
            }
        }
    }


    /**
     * Used as a requested-orientation value: the flip button sets it, and onPlayerStateChanged
     * compares against it to pad the right edge.
     */
    private final static int reverseLandscapeOrientation = 8;

    public void setIsShort(boolean isShort) {
        this.isShort = isShort;
        // Only the change to true acts; setting false leaves the screen mode as it is.
        if (isShort) {
            controller.exitFullScreen();
        }
    }

    @Override
    public final void onClick(View view) {
        // Dispatches on the view id, with one branch for each clickable view wired in the
        // constructor.
        if (view.getId() == R.id.fullscreen) {
            if (isShort) {
                controller.exitFullScreen();
            } else {
                AppCompatActivity activity = PlayerUtils.findActivity(getContext());
                controller.enterFullScreen(activity);
            }

        } else if (view.getId() == R.id.fanzhuan) {
            Activity act = PlayerUtils.findActivity(getContext());
            // The flip button toggles between landscape and the reverse value; from portrait or
            // any other orientation it goes to landscape.
            if (act.getRequestedOrientation() == ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE) {
                act.setRequestedOrientation(reverseLandscapeOrientation);
            } else {
                act.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
            }
        } else if (view.getId() == R.id.iv_reset) {
            controller.replay();
        } else if (view.getId() == R.id.iv_small_play || view.getId() == R.id.iv_full_play) {
            // Listeners hear onPauseClick only when this click will pause, which is why the check
            // comes before togglePlay.
            if (controller.isPlaying()) {
                for (ControlEventListener controlEventListener : listeners) {
                    controlEventListener.onPauseClick();
                }
            }
            controller.togglePlay();
        } else if (view.getId() == R.id.iv_full_next) {
            refreshListeners();
        } else if (view.getId() == R.id.tv_full_dm) {
            for (ControlEventListener controlEventListener : listeners) {
                controlEventListener.onDanmakuInput();
            }
        } else if (view.getId() == R.id.iv_dm_setting) {
            // All three popup branches use the same options: placed on the right with no shadow
            // background, blur or status bar shadow.
            PopupInfo options = new PopupInfo();
            options.hasShadowBg = Boolean.FALSE;
            options.hasBlurBg = Boolean.FALSE;
            options.hasStatusBarShadow = Boolean.FALSE;
            options.popupPosition = PopupPosition.Right;
            BasePopupView popupView = new BarragePopup(getContext(), barrageController);
            popupView.popupInfo = options;
            popupView.show();

        } else if (view.getId() == R.id.sel_speed) {
            // The shown speed is passed as the popup's title, and the popup gets this view through
            // a SpeedHost.
            String title = speedText.getText().toString().trim();
            PopupInfo options = new PopupInfo();
            options.hasShadowBg = Boolean.FALSE;
            options.hasBlurBg = Boolean.FALSE;
            options.hasStatusBarShadow = Boolean.FALSE;
            options.popupPosition = PopupPosition.Right;
            BasePopupView popupView = new SpeedPopup(getContext(), title, new SpeedHost(this, 0));
            popupView.popupInfo = options;
            popupView.show();
        } else if (view.getId() == R.id.select_works) {
            for (ControlEventListener controlEventListener : listeners) {
                controlEventListener.onSelectWorks();
            }
        } else if (view.getId() == R.id.sel_pt) {
            PopupInfo options = new PopupInfo();
            options.hasShadowBg = Boolean.FALSE;
            options.hasBlurBg = Boolean.FALSE;
            options.hasStatusBarShadow = Boolean.FALSE;
            options.popupPosition = PopupPosition.Right;
            BasePopupView popupView = new SkipPtPopup(getContext());
            popupView.popupInfo = options;
            popupView.show();
        }
    }

    /** Live streams have no length to seek in: the seek bar and total time are hidden. */
    public void setLiveMode() {
        // INVISIBLE keeps the seek bar's layout space while the total time and the thin bar are
        // removed entirely.
        seekBar.setVisibility(INVISIBLE);
        totalTimeText.setVisibility(GONE);
        bottomProgress.setVisibility(GONE);
    }

    // Progress updates pause while the bar is dragged; the position is sought on release.
    @Override
    public void onStartTrackingTouch(CustomProgressBar bar) {
        // Locks out setProgress and stops polling so the thumb stays where the user holds it.
        progressLocked = true;
        controller.stopProgress();
    }

    @Override
    public void onProgressChanged(CustomProgressBar bar, int progress, boolean fromUser) {
        // Only user drags update the time text; programmatic setProgress calls don't.
        if (fromUser) previewSeek(progress);
    }

    @Override
    public void onStopTrackingTouch(CustomProgressBar bar) {
        // Maps the release point back to a time, so duration 120000 and progress 250 of 1000 seek
        // to 30000. The lock is cleared before polling restarts so the next update is applied.
        controller.seekTo(controller.getDuration() * bar.getProgress() / bar.getMaxProgress());
        progressLocked = false;
        controller.startProgress();
    }

    public void setShowDmContent(boolean content) {
        // Unlike in the constructor, the listener is attached here, so a real change of state
        // reaches DanmakuCheckListener.
        danmakuCheck.setChecked(content);
    }

    public void setVodControlListener(ControlEventListener listener) {
        // Listeners accumulate in the public list and are never deduplicated.
        listeners.add(listener);
    }

    /**
     * Adds marker dots to the seek bar. Null lists are ignored, values outside 0 to maxProgress
     * and duplicates are skipped, and existing dots stay until resetUi clears them. The method is
     * synchronized on this view.
     */
    public synchronized void setVideoProgress(List<Integer> progressList) {
        if (seekBar != null && progressList != null) {
            for (Integer item : progressList) {
                CustomProgressBar bar = seekBar;
                int progress = item;
                // 只添加范围内且未存在的打点
                if (progress >= 0 && progress <= bar.maxProgress && !bar.dotList.contains(progress)) {
                    bar.dotList.add(progress);
                    bar.invalidate();
                }
            }
        }
    }

    /**
     * Tells every listener the new danmaku state, then shows the danmaku input text only while
     * danmaku is on.
     */
    public static void applyDanmakuVisibility(VodControlView controlView, boolean dkContent) {
        for (ControlEventListener controlEventListener : controlView.listeners) {
            controlEventListener.onDanmakuSwitch(dkContent);
        }
        if (dkContent) {
            controlView.danmakuText.setVisibility(VISIBLE);
        } else {
            controlView.danmakuText.setVisibility(GONE);
        }
    }
}
