// Stand-in for the short-drama SDK's com.bytedance.sdk.djx.utils.Encrypt (not served): the MD5 of a
// string in hex, used as a cache key.
package com.bytedance.sdk.djx.utils;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public final class Encrypt {
    private Encrypt() {
    }

    public static String md5ToString(String text) {
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8));
            StringBuilder out = new StringBuilder();
            for (byte b : digest) {
                out.append(String.format("%02x", b));
            }
            return out.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
