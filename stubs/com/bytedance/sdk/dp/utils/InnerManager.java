// Stand-in for the content SDK's com.bytedance.sdk.dp.utils.InnerManager (not served): it holds
// the context the SDK was started with; the stand-in SDK never starts, so there is none.
package com.bytedance.sdk.dp.utils;

import android.content.Context;

public final class InnerManager {
    private InnerManager() {
    }

    public static Context getContext() {
        return null;
    }
}
