// Stand-in for the short-drama SDK's vod strategy switch (not served): the strategy source is a
// feature of the vod service, which is not there.
package com.bytedance.sdk.djx.proguard.vod;

public final class VodStrategy {
    private VodStrategy() {
    }

    public static boolean isStrategySourceEnabled() {
        return false;
    }
}
