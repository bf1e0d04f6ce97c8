// Stand-in for ShapeView (com.hjq.shape), not served here: applies a text view's shape_text*
// attributes: a colour per state, and a start/centre/end gradient across or down the text.
// The text stroke attributes are declared but not drawn.
package com.hjq.shape.builder;

import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.LinearGradient;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.widget.TextView;
import com.hjq.shape.R;
import java.util.ArrayList;
import java.util.List;

/**
 * The shape_text* attributes are read once, by one static call at construction, and nothing is
 * kept for later changes. In ShapeView, each text view instead holds a TextColorBuilder object and
 * hands it out through getTextColorBuilder(), so colours can be set again in code and re-applied.
 */
public final class TextColorBuilder {
    private TextColorBuilder() {}

    public static void apply(TextView view, AttributeSet attrs) {
        TypedArray a = view.getContext().obtainStyledAttributes(attrs, R.styleable.ShapeButton);
        int[] stateIndex = {R.styleable.ShapeButton_shape_textPressedColor, R.styleable.ShapeButton_shape_textDisabledColor,
            R.styleable.ShapeButton_shape_textFocusedColor, R.styleable.ShapeButton_shape_textSelectedColor};
        int[][] stateSpec = {{android.R.attr.state_pressed}, {-android.R.attr.state_enabled},
            {android.R.attr.state_focused}, {android.R.attr.state_selected}};
        int normal = a.getColor(R.styleable.ShapeButton_shape_textColor, view.getCurrentTextColor());
        List<int[]> states = new ArrayList<>();
        List<Integer> colors = new ArrayList<>();
        for (int i = 0; i < 4; i++) {
            if (a.hasValue(stateIndex[i])) {
                states.add(stateSpec[i]);
                colors.add(a.getColor(stateIndex[i], normal));
            }
        }
        if (a.hasValue(R.styleable.ShapeButton_shape_textColor) || !states.isEmpty()) {
            states.add(new int[0]);
            colors.add(normal);
            int[] c = new int[colors.size()];
            for (int i = 0; i < c.length; i++) c[i] = colors.get(i);
            view.setTextColor(new ColorStateList(states.toArray(new int[0][]), c));
        }
        if (a.hasValue(R.styleable.ShapeButton_shape_textStartColor) && a.hasValue(R.styleable.ShapeButton_shape_textEndColor)) {
            int start = a.getColor(R.styleable.ShapeButton_shape_textStartColor, normal);
            int end = a.getColor(R.styleable.ShapeButton_shape_textEndColor, normal);
            int[] gradient = a.hasValue(R.styleable.ShapeButton_shape_textCenterColor)
                    ? new int[] {start, a.getColor(R.styleable.ShapeButton_shape_textCenterColor, normal), end}
                    : new int[] {start, end};
            boolean vertical = a.getInt(R.styleable.ShapeButton_shape_textGradientOrientation, 0) == 1;
            view.addOnLayoutChangeListener((v, l, t, r, b, ol, ot, or, ob) -> view.getPaint().setShader(
                    new LinearGradient(0, 0, vertical ? 0 : r - l, vertical ? b - t : 0, gradient, null, Shader.TileMode.CLAMP)));
        }
        a.recycle();
    }
}
