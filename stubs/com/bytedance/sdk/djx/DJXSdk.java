// Stand-in for the short-drama SDK's com.bytedance.sdk.djx.DJXSdk (not served). start loads the
// dramas from the drama data that the API server stand-in serves at /djx/dramas (the setting
// djx.server names that server, else the first of cotton.api.hosts); the service (DramaService)
// answers the app's queries over them. The widgets (DramaWidget) are a small replacement of the
// SDK's player and feed UI.
package com.bytedance.sdk.djx;

import android.os.Handler;
import android.os.Looper;

import com.bytedance.sdk.djx.model.DJXError;

public final class DJXSdk {
    private static final IDJXWidgetFactory FACTORY = new IDJXWidgetFactory() {
        @Override
        public IDJXWidget createDraw(com.bytedance.sdk.djx.params.DJXWidgetDrawParams params) {
            return DramaWidget.draw(params.detailConfig);
        }

        @Override
        public IDJXWidget createDramaDetail(com.bytedance.sdk.djx.params.DJXWidgetDramaDetailParams params) {
            return DramaWidget.detail(params.id, params.index, params.detailConfig);
        }
    };

    private static volatile boolean started;

    private DJXSdk() {
    }

    /** Loads the dramas on a worker thread and reports on the main thread. */
    public static void start(StartListener listener) {
        new Thread(() -> {
            String message;
            DJXError error = null;
            try {
                DramaService.INSTANCE.load(server());
                started = true;
                message = "started";
            } catch (Exception e) {
                message = "no drama data: " + e;
                error = new DJXError(-1, message);
            }
            boolean success = error == null;
            String text = message;
            DJXError failure = error;
            if (listener != null) {
                new Handler(Looper.getMainLooper()).post(() -> listener.onStartComplete(success, text, failure));
            }
        }, "djx-start").start();
    }

    private static String server() {
        String server = System.getProperty("djx.server");
        if (server == null) server = System.getProperty("cotton.api.hosts", "").split(",")[0].trim();
        if (server.isEmpty()) throw new IllegalStateException("no drama server set (djx.server)");
        return server;
    }

    public static boolean isStartSuccess() {
        return started;
    }

    public static IDJXWidgetFactory factory() {
        return FACTORY;
    }

    public static IDJXService service() {
        return DramaService.INSTANCE;
    }

    public interface StartListener {
        void onStartComplete(boolean success, String message, DJXError error);
    }
}
