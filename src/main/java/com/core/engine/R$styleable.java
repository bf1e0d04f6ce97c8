package com.core.engine;

/**
 * Attribute id arrays for obtainStyledAttributes. Each array is paired with index constants that
 * address the returned TypedArray.
 */
public final class R$styleable {
    /**
     * Position here defines the TypedArray index. The three platform attributes come first at 0–2,
     * then the custom ones at 3–11, in ascending id order. Reordering the array means renumbering
     * every BatteryView_* constant.
     */
    public static final int[] BatteryView = {16842901, 16842904, 16843063, R$attr.header_height, R$attr.header_radius, R$attr.header_width, R$attr.inner_color, R$attr.inner_margin, R$attr.inner_radius, R$attr.outer_color, R$attr.outer_radius, R$attr.outer_stroke};
    /**
     * Index constants are listed by name, not by index. android_progress is 2 while
     * android_textSize is 0, matching the first three array slots.
     */
    public static final int BatteryView_android_progress = 2;
    public static final int BatteryView_android_textColor = 1;
    public static final int BatteryView_android_textSize = 0;
    public static final int BatteryView_header_height = 3;
    public static final int BatteryView_header_radius = 4;
    public static final int BatteryView_header_width = 5;
    public static final int BatteryView_inner_color = 6;
    public static final int BatteryView_inner_margin = 7;
    public static final int BatteryView_inner_radius = 8;
    public static final int BatteryView_outer_color = 9;
    public static final int BatteryView_outer_radius = 10;
    public static final int BatteryView_outer_stroke = 11;
    /**
     * Example: NumberProgressBar_progress_max is 1, which selects NumberProgressBar[1], that is
     * R$attr.progress_max. A TypedArray from this array therefore reads that attribute at index 1.
     */
    public static final int[] NumberProgressBar = {R$attr.progress_current, R$attr.progress_max, R$attr.progress_reached_bar_height, R$attr.progress_reached_color, R$attr.progress_text_color, R$attr.progress_text_offset, R$attr.progress_text_size, R$attr.progress_text_visibility, R$attr.progress_unreached_bar_height, R$attr.progress_unreached_color};
    public static final int NumberProgressBar_progress_current = 0;
    public static final int NumberProgressBar_progress_max = 1;
    public static final int NumberProgressBar_progress_reached_bar_height = 2;
    public static final int NumberProgressBar_progress_reached_color = 3;
    public static final int NumberProgressBar_progress_text_color = 4;
    public static final int NumberProgressBar_progress_text_offset = 5;
    public static final int NumberProgressBar_progress_text_size = 6;
    public static final int NumberProgressBar_progress_text_visibility = 7;
    public static final int NumberProgressBar_progress_unreached_bar_height = 8;
    public static final int NumberProgressBar_progress_unreached_color = 9;
    /**
     * Single-entry array, so index 0 is always numberProgressBarStyle.
     */
    public static final int[] Themes = {R$attr.numberProgressBarStyle};
    public static final int Themes_numberProgressBarStyle = 0;

    /**
     * Private so the holder is never instantiated.
     */
    private R$styleable() {
    }
}
