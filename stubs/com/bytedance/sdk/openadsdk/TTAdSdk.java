// Stand-in for Pangle/CSJ's com.bytedance.sdk.openadsdk.TTAdSdk (ad SDK, not served): its ad manager
// has no ad to give, so every load reports an error and the app's no-ad paths run.
package com.bytedance.sdk.openadsdk;

public final class TTAdSdk {
    private static final TTAdManager MANAGER = new NoAdManager();

    private TTAdSdk() {
    }

    public static TTAdManager getAdManager() {
        return MANAGER;
    }

    public interface Callback {
        void success();

        void fail(int code, String msg);
    }
}
