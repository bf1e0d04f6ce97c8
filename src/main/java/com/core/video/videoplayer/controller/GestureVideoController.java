package com.core.video.videoplayer.controller;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * A controller that shows or hides on a tap, plays or pauses on a double tap and seeks on a
 * horizontal slide (layers that are {@link SlideListener}s show the slide).
 */
public abstract class GestureVideoController extends BaseVideoController
        implements View.OnTouchListener, GestureDetector.OnDoubleTapListener {

    public boolean isGestureEnabled = true;
    protected GestureDetector gestureDetector;
    private boolean sliding;
    private int slidePosition = -1;

    public GestureVideoController(@NonNull Context context) {
        this(context, null);
    }

    public GestureVideoController(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public GestureVideoController(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void initViews() {
        super.initViews();
        gestureDetector = new GestureDetector(getContext(), new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDown(@NonNull MotionEvent e) {
                sliding = false;
                slidePosition = -1;
                return true;
            }

            @Override
            public boolean onScroll(@Nullable MotionEvent e1, @NonNull MotionEvent e2, float dx, float dy) {
                if (!isGestureEnabled || isLocked || controlWrapper == null || e1 == null) return false;
                float deltaX = e2.getX() - e1.getX();
                if (!sliding && Math.abs(deltaX) < Math.abs(e2.getY() - e1.getY())) return false;
                slide(deltaX);
                return true;
            }
        });
        gestureDetector.setOnDoubleTapListener(this);
        setOnTouchListener(this);
    }

    private void slide(float deltaX) {
        int duration = (int) controlWrapper.getDuration();
        int current = (int) controlWrapper.getCurrentPosition();
        if (duration <= 0) return;
        if (!sliding) {
            sliding = true;
            for (controller.ControlLayer layer : controlLayers) {
                if (layer instanceof SlideListener) ((SlideListener) layer).onStartSlide();
            }
        }
        int width = Math.max(1, getMeasuredWidth());
        // a full-width slide moves two minutes
        int position = (int) (current + deltaX / width * 120_000);
        slidePosition = Math.max(0, Math.min(duration, position));
        for (controller.ControlLayer layer : controlLayers) {
            if (layer instanceof SlideListener) ((SlideListener) layer).onPositionChange(slidePosition, current, duration);
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouch(View v, MotionEvent event) {
        boolean handled = gestureDetector != null && gestureDetector.onTouchEvent(event);
        int action = event.getAction();
        if ((action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) && sliding) {
            sliding = false;
            for (controller.ControlLayer layer : controlLayers) {
                if (layer instanceof SlideListener) ((SlideListener) layer).onStopSlide();
            }
            if (slidePosition >= 0 && controlWrapper != null) controlWrapper.seekTo(slidePosition);
            slidePosition = -1;
            handled = true;
        }
        return handled;
    }

    @Override
    public boolean onSingleTapConfirmed(@NonNull MotionEvent e) {
        toggleShowState();
        return true;
    }

    @Override
    public boolean onDoubleTap(@NonNull MotionEvent e) {
        if (!isLocked && controlWrapper != null) controlWrapper.togglePlay();
        return true;
    }

    @Override
    public boolean onDoubleTapEvent(@NonNull MotionEvent e) {
        return false;
    }
}
