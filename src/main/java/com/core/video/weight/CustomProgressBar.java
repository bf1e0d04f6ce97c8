/*
 * Implements a seek bar that draws a dim track, the played part, yellow dots and a thumb, all
 * placed by value divided by maxProgress across the view width. Touches turn the x position into a
 * progress value and report it to one listener as start, change and stop. The fields are public,
 * so callers may also write progress and the dots directly. The setters clamp values, and each
 * change triggers a redraw.
 */
package com.core.video.weight;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.ArrayList;
import java.util.List;

/**
 * The player's seek bar: a track with the played part, a thumb, and dots (in progress units) for
 * the segments already cached. Dragging reports the progress to its listener.
 */
public class CustomProgressBar extends View {

    public interface OnProgressChangeListener {
        void onProgressChanged(CustomProgressBar bar, int progress, boolean fromUser);

        void onStartTrackingTouch(CustomProgressBar bar);

        void onStopTrackingTouch(CustomProgressBar bar);
    }

    /**
     * Progress units per full width; setMaxProgress keeps it at least 1 and pulls progress down to
     * it.
     */
    public int maxProgress = 1000;
    public int progress;
    /**
     * Dot positions in progress units; onDraw places each at w * dot / maxProgress without
     * clamping.
     */
    public final List<Integer> dotList = new ArrayList<>();
    private OnProgressChangeListener listener;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public CustomProgressBar(@NonNull Context context) {
        this(context, null);
    }

    public CustomProgressBar(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnProgressChangeListener(OnProgressChangeListener listener) {
        this.listener = listener;
    }

    public int getMaxProgress() {
        return maxProgress;
    }

    /** A max below 1 is taken as 1, so progress scaling never divides by zero. */
    public void setMaxProgress(int max) {
        maxProgress = Math.max(1, max);
        // Keeps progress inside the new range, e.g. progress 800 with setMaxProgress(500) becomes
        // 500.
        if (progress > maxProgress) progress = maxProgress;
        invalidate();
    }

    public int getProgress() {
        return progress;
    }

    public void setProgress(int value) {
        // Clamps to 0..maxProgress, so 1200 with max 1000 stores 1000 and -5 stores 0.
        progress = Math.max(0, Math.min(maxProgress, value));
        invalidate();
    }

    @Override
    protected void onDraw(@NonNull Canvas canvas) {
        float h = getHeight() / 2f;
        float w = getWidth();
        // Line thickness is a sixth of the height but at least 2 px; dots use it as radius and the
        // thumb twice that.
        float stroke = Math.max(2f, getHeight() / 6f);
        paint.setStrokeWidth(stroke);
        paint.setColor(0x66FFFFFF);
        canvas.drawLine(0, h, w, h, paint);
        // w is a float, so this avoids integer division: width 500, progress 250, max 1000 gives x
        // = 125.
        float x = w * progress / maxProgress;
        paint.setColor(Color.WHITE);
        canvas.drawLine(0, h, x, h, paint);
        paint.setColor(Color.YELLOW);
        for (Integer dot : dotList) {
            canvas.drawCircle(w * dot / maxProgress, h, stroke, paint);
        }
        paint.setColor(Color.WHITE);
        canvas.drawCircle(x, h, stroke * 2, paint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Ignores touches while disabled or before layout, when a zero width would break the
        // scaling below.
        if (!isEnabled() || getWidth() == 0) return false;
        // A touch at x 300 on a 600 px view with max 1000 gives 500; points past either end are
        // clamped by setProgress.
        int value = (int) (event.getX() / getWidth() * maxProgress);
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // Stops a scrolling parent from taking over the drag.
                getParent().requestDisallowInterceptTouchEvent(true);
                if (listener != null) listener.onStartTrackingTouch(this);
                // fall through: the touch point is the first progress
            case MotionEvent.ACTION_MOVE:
                setProgress(value);
                if (listener != null) listener.onProgressChanged(this, progress, true);
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // Release sets the final value without onProgressChanged; the listener reads it in
                // onStopTrackingTouch.
                setProgress(value);
                if (listener != null) listener.onStopTrackingTouch(this);
                return true;
            default:
                return true;
        }
    }
}
