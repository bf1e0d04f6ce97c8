// Stand-in for the debug logger of Kuaishou's ad SDK (com.kwad.sdk.core.d, not served), as the app
// calls it: c_2.d(tag, message) writes a debug line to the Android log.
package com.kwad.sdk.core.d;

import android.util.Log;

public final class c_2 {
    private c_2() {
    }

    public static void d(String tag, String message) {
        Log.d(tag, message);
    }
}
