// Stand-in for the content SDK's com.bytedance.sdk.dp.proguard.info.SdkInfo (not served): the SDK
// part of the user agent, naming this build's stand-in.
package com.bytedance.sdk.dp.proguard.info;

public final class SdkInfo {
    private SdkInfo() {
    }

    public static String getInfo() {
        return "dpsdk-standin";
    }
}
