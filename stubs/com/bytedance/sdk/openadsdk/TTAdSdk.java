// Stand-in for Pangle/CSJ's com.bytedance.sdk.openadsdk.TTAdSdk (ad SDK, not served): its ad manager
// has no ad to give, so every load reports an error and the app's no-ad paths run. start reports
// success (on the main thread): the service is up, it only never fills.
package com.bytedance.sdk.openadsdk;

public final class TTAdSdk {
    private static final TTAdManager MANAGER = new NoAdManager();

    private TTAdSdk() {
    }

    public static TTAdManager getAdManager() {
        return MANAGER;
    }

    public static void start(Callback callback) {
        new android.os.Handler(android.os.Looper.getMainLooper()).post(callback::success);
    }

    public interface Callback {
        void success();

        void fail(int code, String msg);
    }
}
