// Stand-in for the content SDK's com.bytedance.sdk.dp.DPSdk (not served): the content service is
// not there, so the SDK never starts and builds no widget.
package com.bytedance.sdk.dp;

public final class DPSdk {
    private static final IDPWidgetFactory FACTORY = params -> null;

    private DPSdk() {
    }

    public static void start(StartListener listener) {
        if (listener != null) {
            listener.onStartComplete(false, "the content SDK is not in this build");
        }
    }

    public static boolean isStartSuccess() {
        return false;
    }

    public static IDPWidgetFactory factory() {
        return FACTORY;
    }

    public interface StartListener {
        void onStartComplete(boolean success, String message);
    }
}
