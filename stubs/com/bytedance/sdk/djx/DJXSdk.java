// Stand-in for the short-drama SDK's com.bytedance.sdk.djx.DJXSdk (not served): the content
// service is not there, so the SDK never starts, builds no widget and answers every request with
// an error.
package com.bytedance.sdk.djx;

import com.bytedance.sdk.djx.model.DJXError;

public final class DJXSdk {
    static final String NOT_STARTED = "the short-drama SDK is not in this build";

    private static final IDJXWidgetFactory FACTORY = new IDJXWidgetFactory() {
        @Override
        public IDJXWidget createDraw(com.bytedance.sdk.djx.params.DJXWidgetDrawParams params) {
            return null;
        }

        @Override
        public IDJXWidget createDramaDetail(com.bytedance.sdk.djx.params.DJXWidgetDramaDetailParams params) {
            return null;
        }
    };

    private DJXSdk() {
    }

    public static void start(StartListener listener) {
        if (listener != null) {
            listener.onStartComplete(false, NOT_STARTED, new DJXError(-1, NOT_STARTED));
        }
    }

    public static boolean isStartSuccess() {
        return false;
    }

    public static IDJXWidgetFactory factory() {
        return FACTORY;
    }

    public static IDJXService service() {
        return NoDramaService.INSTANCE;
    }

    public interface StartListener {
        void onStartComplete(boolean success, String message, DJXError error);
    }
}
