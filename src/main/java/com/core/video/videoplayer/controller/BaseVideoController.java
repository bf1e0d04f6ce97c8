package com.core.video.videoplayer.controller;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.core.video.videoplayer.player.BaseVideoView;

import java.util.ArrayList;
import java.util.List;

import controller.ControlLayer;
import playercontrol.ControlWrapper;

/**
 * The overlay of a video view: passes its play and player states to its control layers, shows and
 * hides them (hiding again after {@link #defaultTimeout} ms), locks them, and while playing reports
 * the progress every second.
 */
public abstract class BaseVideoController extends FrameLayout {

    public ControlWrapper controlWrapper;
    public boolean isLocked;
    protected boolean showing;
    protected int defaultTimeout = 4000;
    protected int playState;
    protected final List<ControlLayer> controlLayers = new ArrayList<>();
    private boolean progressRunning;

    private final Runnable fadeOut = this::hide;

    private final Runnable progressTask = new Runnable() {
        @Override
        public void run() {
            if (controlWrapper == null || !progressRunning) return;
            int duration = (int) controlWrapper.getDuration();
            int position = (int) controlWrapper.getCurrentPosition();
            for (ControlLayer layer : controlLayers) layer.setProgress(duration, position);
            onProgressChanged(duration, position);
            postDelayed(this, 1000);
        }
    };

    public BaseVideoController(@NonNull Context context) {
        this(context, null);
    }

    public BaseVideoController(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BaseVideoController(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        if (getLayoutId() != 0) LayoutInflater.from(getContext()).inflate(getLayoutId(), this, true);
        initViews();
    }

    public abstract int getLayoutId();

    public void initViews() {
    }

    public void setMediaPlayer(BaseVideoView<?> player) {
        controlWrapper = new ControlWrapper(player, this);
        for (ControlLayer layer : controlLayers) layer.attach(controlWrapper);
    }

    public void addControlComponent(ControlLayer... layers) {
        for (ControlLayer layer : layers) {
            if (layer == null || controlLayers.contains(layer)) continue;
            controlLayers.add(layer);
            if (controlWrapper != null) layer.attach(controlWrapper);
            View view = layer.getView();
            if (view != null && view.getParent() == null) addView(view, 0);
        }
    }

    public void removeControlComponent(ControlLayer layer) {
        controlLayers.remove(layer);
        View view = layer.getView();
        if (view != null && view.getParent() == this) removeView(view);
    }

    public void removeAllControlComponent() {
        for (ControlLayer layer : new ArrayList<>(controlLayers)) removeControlComponent(layer);
    }

    public void setPlayState(int playState) {
        this.playState = playState;
        onPlayStateChanged(playState);
    }

    public void setPlayerState(int playerState) {
        onPlayerStateChanged(playerState);
    }

    /** Play state -1..8 as the video view reports it. */
    public void onPlayStateChanged(int playState) {
        for (ControlLayer layer : controlLayers) layer.onPlayStateChanged(playState);
        switch (playState) {
            case BaseVideoView.STATE_IDLE:
                isLocked = false;
                showing = false;
                stopProgress();
                removeCallbacks(fadeOut);
                break;
            case BaseVideoView.STATE_PLAYING:
                startProgress();
                break;
            case BaseVideoView.STATE_PLAYBACK_COMPLETED:
            case BaseVideoView.STATE_ERROR:
                isLocked = false;
                stopProgress();
                hide();
                break;
            default:
                break;
        }
    }

    public void onPlayerStateChanged(int playerState) {
        for (ControlLayer layer : controlLayers) layer.onPlayerStateChanged(playerState);
    }

    public void onVisibilityChanged(boolean isVisible, Animation anim) {
    }

    public void onLockStateChanged(boolean isLocked) {
    }

    /** Called every second while playing. */
    public void onProgressChanged(int duration, int position) {
    }

    public void setLocked(boolean locked) {
        isLocked = locked;
        for (ControlLayer layer : controlLayers) layer.onLockStateChanged(locked);
        onLockStateChanged(locked);
    }

    public boolean isShowing() {
        return showing;
    }

    public void show() {
        if (!showing) {
            showing = true;
            dispatchVisibility(true);
        }
        removeCallbacks(fadeOut);
        if (defaultTimeout > 0) postDelayed(fadeOut, defaultTimeout);
    }

    public void hide() {
        removeCallbacks(fadeOut);
        if (showing) {
            showing = false;
            dispatchVisibility(false);
        }
    }

    public void toggleShowState() {
        if (showing) hide();
        else show();
    }

    private void dispatchVisibility(boolean visible) {
        Animation anim = new AlphaAnimation(visible ? 0f : 1f, visible ? 1f : 0f);
        anim.setDuration(300);
        if (!isLocked) {
            for (ControlLayer layer : controlLayers) layer.onVisibilityChanged(visible, anim);
        }
        onVisibilityChanged(visible, anim);
    }

    public void startProgress() {
        if (progressRunning) return;
        progressRunning = true;
        post(progressTask);
    }

    public void stopProgress() {
        progressRunning = false;
        removeCallbacks(progressTask);
    }

    /** Leaves fullscreen; true when it was in fullscreen. */
    protected boolean stopFullScreen() {
        if (controlWrapper == null || !controlWrapper.isFullScreen()) return false;
        controlWrapper.exitFullScreen();
        return true;
    }

    public boolean onBackPressed() {
        return false;
    }

    @Nullable
    protected Activity findActivity() {
        Context context = getContext();
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) return (Activity) context;
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (progressRunning) {
            removeCallbacks(progressTask);
            post(progressTask);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        removeCallbacks(progressTask);
        removeCallbacks(fadeOut);
    }
}
