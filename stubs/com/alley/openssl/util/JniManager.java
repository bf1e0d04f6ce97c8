// Stand-in for com.alley.openssl.util.JniManager (a native key provider, not served). Its method
// stays native and no library is loaded for it, so a call throws UnsatisfiedLinkError, as it
// does when the library is missing; nothing is decoded here.
package com.alley.openssl.util;

import android.content.Context;

public class JniManager {
    public static final JniManager a = new JniManager();

    public native String signJNI(Context context);
}
