package com.core.engine;

/**
 * Drawable resource ids. Load them with ContextCompat.getDrawable, setImageResource or
 * setBackgroundResource.
 */
public final class R$drawable {
    public static final int bg_empty = 2131230938;
    public static final int bg_error = 2131230939;
    public static final int progressbar = 2131231496;

    private R$drawable() {
    }
}
