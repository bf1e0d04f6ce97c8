package com.bytedance.sdk.dp.proguard.network;

import android.text.TextUtils;
import android.webkit.WebSettings;

import com.bytedance.sdk.dp.proguard.info.SdkInfo;
import com.bytedance.sdk.dp.utils.InnerManager;

public class UserAgent {

    private static String userAgent;

    public static synchronized String getUserAgent() {
        // The whole method is synchronized, so only one thread builds the value and later calls
        // return the cache.
        if (TextUtils.isEmpty(userAgent)) {
            try {
                userAgent = WebSettings.getDefaultUserAgent(InnerManager.getContext());
            } catch (Throwable ignored) {
            }

            if (TextUtils.isEmpty(userAgent)) {
                try {
                    // This property can be null, which would make the concatenation below start
                    // with "null".
                    userAgent = System.getProperty("http.agent");
                } catch (Throwable e) {
                    userAgent = "unknow";
                }
            }

            // 追加 sdk 的版本信息进 ua
            userAgent = userAgent + " " + SdkInfo.getInfo() + " " + "dpsdk" + "/"
                    + "5.4.1.0";
            try {
                StringBuilder sb = new StringBuilder();
                for (int i = 0, length = userAgent.length(); i < length; i++) {
                    char c = userAgent.charAt(i);
                    if (c <= '\u001f' || c >= '\u007f') {
                        sb.append(String.format("\\u%04x", (int) c));
                    } else {
                        sb.append(c);
                    }
                }
                userAgent = sb.toString();
            } catch (Throwable ignored) {
            }
        }
        return userAgent == null ? SdkInfo.getInfo() : userAgent;
    }
}
