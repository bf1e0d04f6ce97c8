/*
 * A seek bar laid on its side so it runs vertically, with the maximum at the top. Measuring and
 * resizing swap width and height before the horizontal parent logic sees them, and drawing rotates
 * the canvas to match. Touches are handled here and turned into progress from the Y coordinate.
 * The registered listener is kept in a field instead of being passed to the parent, and the touch
 * code calls only its start and stop tracking methods.
 */
package com.core.engine.weight;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.SeekBar;

import androidx.appcompat.widget.AppCompatSeekBar;

/**
 * Description: 竖直方向
 */

public class VerticalSeekBar extends AppCompatSeekBar {

    /**
     * Filled only through setOnSeekBarChangeListener; null means touch handling fires no
     * callbacks.
     */
    public SeekBar.OnSeekBarChangeListener changeListener;

    public VerticalSeekBar(Context context) {
        super(context);
    }

    public VerticalSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public VerticalSeekBar(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    public final void onDraw(Canvas canvas) {
        // Rotating by -90 degrees turns the horizontal track to run bottom to top, and translating
        // by minus the height moves the rotated drawing back inside the view.
        canvas.rotate(-90);
        canvas.translate(-getHeight(), 0);
        super.onDraw(canvas);
    }

    @Override
    public final void onSizeChanged(int w, int h, int oldw, int oldh) {
        // Swapped so the parent lays its track out along the view's height.
        super.onSizeChanged(h, w, oldh, oldw);
    }

    @Override
    public final synchronized void onMeasure(int widthMeasureSpec,
                                             int heightMeasureSpec) {
        // The parent measures with swapped specs, and the result is swapped back so the view takes
        // the tall shape.
        super.onMeasure(heightMeasureSpec, widthMeasureSpec);
        setMeasuredDimension(getMeasuredHeight(), getMeasuredWidth());
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public final boolean onTouchEvent(MotionEvent event) {
        // A disabled bar returns false so the touch is not consumed here.
        if (!isEnabled()) {
            return false;
        }

        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                setPressed(true);
                if (changeListener != null)
                    changeListener.onStartTrackingTouch(this);
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (changeListener != null)
                    changeListener.onStopTrackingTouch(this);
                setPressed(false);
                break;
            case MotionEvent.ACTION_MOVE:
                // Stops a scrolling parent from taking over the drag once the finger moves.
                if (getParent() != null)
                    getParent().requestDisallowInterceptTouchEvent(true);
                // Y grows downward, so progress is inverted: with max 100 and height 400, a touch
                // at y 100 gives 100 - (int) 25 = 75.
                setProgress(getMax() - (int) (getMax() * event.getY() / getHeight()));
                break;
        }
        // Every event is consumed, including actions not handled above, so the view keeps
        // receiving the whole gesture.
        return true;
    }

    @Override
    public void setOnSeekBarChangeListener(SeekBar.OnSeekBarChangeListener listener) {
        this.changeListener = listener;
    }

    @Override
    public void setThumb(Drawable thumb) {
        super.setThumb(thumb);
    }
}
