/*
 * A TextView that always reports itself as selected, so marquee scrolling set on it runs without
 * needing focus or a setSelected call.
 */
package com.core.engine.weight;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * Description: 播放跑马灯文字 <TextView />
 */
public class MarqueeTextView extends AppCompatTextView {

    public MarqueeTextView(Context context) {
        super(context);
    }

    public MarqueeTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MarqueeTextView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    /**
     * Final, so no subclass can make the view report itself as unselected and stop the scrolling.
     */
    @Override
    public final boolean isSelected() {
        return true;
    }
}
