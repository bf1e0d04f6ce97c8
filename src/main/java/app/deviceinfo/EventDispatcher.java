/*
 * Relays analytics events and header lifecycle callbacks to every registered listener, calling
 * each one in turn on the caller's thread.
 */
package app.deviceinfo;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.concurrent.CopyOnWriteArraySet;

import org.json.JSONObject;

import observer.EventListener;
import observer.ParamsListener;

public final class EventDispatcher implements EventListener, ParamsListener {

    /**
     * Copy-on-write iteration walks a snapshot, so listeners may be added or removed during a
     * dispatch without a ConcurrentModificationException, and adding the same listener twice has
     * no effect.
     */
    public final CopyOnWriteArraySet<CommonUtils> listeners = new CopyOnWriteArraySet<>();

    @Override
    public final void onEventV3(@NonNull String event, @Nullable JSONObject params) {
        for (EventListener listener : listeners) {
            listener.onEventV3(event, params);
        }
    }

    @Override
    public final void onHeaderUpdated(JSONObject params) {
        for (ParamsListener listener : listeners) {
            listener.onHeaderUpdated(params);
        }
    }

    @Override
    public final void onHeaderReady(JSONObject params) {
        for (ParamsListener listener : listeners) {
            listener.onHeaderReady(params);
        }
    }

    @Override
    public final void onHeaderFinished(JSONObject params) {
        for (ParamsListener listener : listeners) {
            listener.onHeaderFinished(params);
        }
    }

}
