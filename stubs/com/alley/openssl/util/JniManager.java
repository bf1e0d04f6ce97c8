// Stand-in for com.alley.openssl.util.JniManager (a native key provider, not served). It answers the
// content key of a setting: the system property cotton.api.key, "key+iv" (16 characters each), the
// same setting the API server stand-in (stubs/server) encrypts its replies with. Without the
// setting it throws UnsatisfiedLinkError, as the native method does when its library is missing.
package com.alley.openssl.util;

import android.content.Context;

public class JniManager {
    public static final JniManager a = new JniManager();

    public String signJNI(Context context) {
        String key = System.getProperty("cotton.api.key");
        if (key == null) throw new UnsatisfiedLinkError("signJNI: no native library and no cotton.api.key setting");
        return key;
    }
}
