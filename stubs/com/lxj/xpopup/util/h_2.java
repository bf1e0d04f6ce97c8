// Stand-in for XPopup (com.lxj.xpopup), not served here: the short-named utility the callers
// import as com.lxj.xpopup.util.h_2 (window size, a dimension resource in pixels).
package com.lxj.xpopup.util;

import android.content.Context;

public final class h_2 {
    private h_2() {}

    public static int o(Context context) {
        return XPopupUtils.getAppHeight(context);
    }

    public static int p(Context context) {
        return XPopupUtils.getAppWidth(context);
    }

    public static int h(Context context, int dimenId) {
        return context.getResources().getDimensionPixelSize(dimenId);
    }
}
