// Stand-in for XPopup (com.lxj.xpopup), not served here: the app window's size in pixels.
package com.lxj.xpopup.util;

import android.content.Context;

public final class XPopupUtils {
    private XPopupUtils() {}

    public static int getAppHeight(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }

    public static int getAppWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    /** Short name the callers use for {@link #getAppHeight(Context)}. */
    public static int o(Context context) {
        return getAppHeight(context);
    }

    /** Short name the callers use for {@link #getAppWidth(Context)}. */
    public static int p(Context context) {
        return getAppWidth(context);
    }
}
