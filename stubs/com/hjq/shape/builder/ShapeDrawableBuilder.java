// Stand-in for ShapeView (com.hjq.shape), not served here: turns a view's shape_* attributes
// (shape, size, corners, solid/stroke colours per state, dashes, gradient, ring) into a
// GradientDrawable, or a StateListDrawable of them, and sets it as the view's background.
// The shadow attributes are declared but not drawn.
package com.hjq.shape.builder;

import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.StateListDrawable;
import android.os.Build;
import android.util.AttributeSet;
import android.view.View;
import com.hjq.shape.R;

public final class ShapeDrawableBuilder {
    private static final int[][] STATES = {
        {android.R.attr.state_pressed}, {-android.R.attr.state_enabled},
        {android.R.attr.state_focused}, {android.R.attr.state_selected}};

    private final View view;
    private final int shape, width, height, strokeWidth, gradientType, angle;
    private final float radius, topLeft, topRight, bottomLeft, bottomRight, dashWidth, dashGap;
    private final float centerX, centerY, gradientRadius, innerRadiusRatio, thicknessRatio;
    private final int innerRadius, thickness;
    private final boolean useLevel;
    private final Integer[] solid = new Integer[5];
    private final Integer[] stroke = new Integer[5];
    private final Integer startColor, centerColor, endColor;

    public ShapeDrawableBuilder(View view, AttributeSet attrs) {
        this.view = view;
        TypedArray a = view.getContext().obtainStyledAttributes(attrs, R.styleable.ShapeButton);
        shape = a.getInt(R.styleable.ShapeButton_shape, GradientDrawable.RECTANGLE);
        width = a.getDimensionPixelSize(R.styleable.ShapeButton_shape_width, -1);
        height = a.getDimensionPixelSize(R.styleable.ShapeButton_shape_height, -1);
        solid[0] = color(a, R.styleable.ShapeButton_shape_solidColor);
        solid[1] = color(a, R.styleable.ShapeButton_shape_solidPressedColor);
        solid[2] = color(a, R.styleable.ShapeButton_shape_solidDisabledColor);
        solid[3] = color(a, R.styleable.ShapeButton_shape_solidFocusedColor);
        solid[4] = color(a, R.styleable.ShapeButton_shape_solidSelectedColor);
        stroke[0] = color(a, R.styleable.ShapeButton_shape_strokeColor);
        stroke[1] = color(a, R.styleable.ShapeButton_shape_strokePressedColor);
        stroke[2] = color(a, R.styleable.ShapeButton_shape_strokeDisabledColor);
        stroke[3] = color(a, R.styleable.ShapeButton_shape_strokeFocusedColor);
        stroke[4] = color(a, R.styleable.ShapeButton_shape_strokeSelectedColor);
        // With no stroke colour set, this stub uses the stroke start colour as a plain one-colour
        // stroke, whereas ShapeView draws a gradient stroke from its stroke start, centre and end
        // colours.
        if (stroke[0] == null) stroke[0] = color(a, R.styleable.ShapeButton_shape_strokeStartColor);
        radius = a.getDimension(R.styleable.ShapeButton_shape_radius, 0);
        topLeft = a.getDimension(R.styleable.ShapeButton_shape_topLeftRadius, radius);
        topRight = a.getDimension(R.styleable.ShapeButton_shape_topRightRadius, radius);
        bottomLeft = a.getDimension(R.styleable.ShapeButton_shape_bottomLeftRadius, radius);
        bottomRight = a.getDimension(R.styleable.ShapeButton_shape_bottomRightRadius, radius);
        strokeWidth = a.getDimensionPixelSize(R.styleable.ShapeButton_shape_strokeWidth, 0);
        dashWidth = a.getDimension(R.styleable.ShapeButton_shape_dashWidth, 0);
        dashGap = a.getDimension(R.styleable.ShapeButton_shape_dashGap, 0);
        startColor = color(a, R.styleable.ShapeButton_shape_startColor);
        centerColor = color(a, R.styleable.ShapeButton_shape_centerColor);
        endColor = color(a, R.styleable.ShapeButton_shape_endColor);
        gradientType = a.getInt(R.styleable.ShapeButton_shape_gradientType, GradientDrawable.LINEAR_GRADIENT);
        angle = a.getInt(R.styleable.ShapeButton_shape_angle, 0);
        centerX = a.getFloat(R.styleable.ShapeButton_shape_centerX, 0.5f);
        centerY = a.getFloat(R.styleable.ShapeButton_shape_centerY, 0.5f);
        gradientRadius = a.getDimension(R.styleable.ShapeButton_shape_gradientRadius, 0);
        useLevel = a.getBoolean(R.styleable.ShapeButton_shape_useLevel, false);
        innerRadius = a.getDimensionPixelSize(R.styleable.ShapeButton_shape_innerRadius, -1);
        innerRadiusRatio = a.getFloat(R.styleable.ShapeButton_shape_innerRadiusRatio, 3f);
        thickness = a.getDimensionPixelSize(R.styleable.ShapeButton_shape_thickness, -1);
        thicknessRatio = a.getFloat(R.styleable.ShapeButton_shape_thicknessRatio, 9f);
        a.recycle();
    }

    private static Integer color(TypedArray a, int index) {
        return a.hasValue(index) ? a.getColor(index, 0) : null;
    }

    public ShapeDrawableBuilder setSolidColor(int color) {
        solid[0] = color;
        return this;
    }

    public ShapeDrawableBuilder setStrokeColor(int color) {
        stroke[0] = color;
        return this;
    }

    private boolean anyState() {
        for (int i = 1; i < 5; i++) if (solid[i] != null || stroke[i] != null) return true;
        return false;
    }

    private GradientDrawable make(Integer solidColor, Integer strokeColor) {
        GradientDrawable d = new GradientDrawable();
        d.setShape(shape);
        if (width > 0 || height > 0) d.setSize(width, height);
        d.setCornerRadii(new float[] {topLeft, topLeft, topRight, topRight,
            bottomRight, bottomRight, bottomLeft, bottomLeft});
        if (startColor != null && endColor != null) {
            d.setColors(centerColor != null ? new int[] {startColor, centerColor, endColor}
                    : new int[] {startColor, endColor});
            d.setGradientType(gradientType);
            d.setOrientation(orientation(angle));
            d.setGradientCenter(centerX, centerY);
            if (gradientRadius > 0) d.setGradientRadius(gradientRadius);
            d.setUseLevel(useLevel);
        } else if (solidColor != null) {
            d.setColor(solidColor);
        }
        if (strokeColor != null && strokeWidth > 0) d.setStroke(strokeWidth, strokeColor, dashWidth, dashGap);
        if (shape == GradientDrawable.RING && Build.VERSION.SDK_INT >= 29) {
            if (innerRadius >= 0) d.setInnerRadius(innerRadius);
            else d.setInnerRadiusRatio(innerRadiusRatio);
            if (thickness >= 0) d.setThickness(thickness);
            else d.setThicknessRatio(thicknessRatio);
        }
        return d;
    }

    private static GradientDrawable.Orientation orientation(int angle) {
        switch (((angle % 360) + 360) % 360) {
            case 45: return GradientDrawable.Orientation.BL_TR;
            case 90: return GradientDrawable.Orientation.BOTTOM_TOP;
            case 135: return GradientDrawable.Orientation.BR_TL;
            case 180: return GradientDrawable.Orientation.RIGHT_LEFT;
            case 225: return GradientDrawable.Orientation.TR_BL;
            case 270: return GradientDrawable.Orientation.TOP_BOTTOM;
            case 315: return GradientDrawable.Orientation.TL_BR;
            default: return GradientDrawable.Orientation.LEFT_RIGHT;
        }
    }

    /** The background for the current attributes, or null when none of them asks for one. */
    public Drawable buildBackgroundDrawable() {
        if (solid[0] == null && stroke[0] == null && startColor == null && !anyState()) return null;
        if (!anyState()) return make(solid[0], stroke[0]);
        StateListDrawable list = new StateListDrawable();
        for (int i = 1; i < 5; i++) {
            if (solid[i] != null || stroke[i] != null) {
                list.addState(STATES[i - 1], make(solid[i] != null ? solid[i] : solid[0],
                        stroke[i] != null ? stroke[i] : stroke[0]));
            }
        }
        list.addState(new int[0], make(solid[0], stroke[0]));
        return list;
    }

    public void intoBackground() {
        Drawable background = buildBackgroundDrawable();
        if (background != null) view.setBackground(background);
    }
}
