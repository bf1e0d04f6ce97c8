/*
 * Sends a player network request through one shared client and reports the result through
 * NetCallback. startTask builds and enqueues the request, and cancel marks the instance cancelled
 * and stops the call. NetCallback reads the same state field to drop results that arrive after a
 * cancel. That field is guarded by the class lock and holds 0 before sending, 1 while a call is in
 * flight, 2 once a result arrived and 3 after cancel.
 */
package com.bytedance.sdk.ttplayer.player;

import com.bytedance.sdk.djx.net.NetClient;
import com.bytedance.sdk.djx.net.k3.Call;
import com.bytedance.sdk.djx.net.k3.MediaType;
import com.bytedance.sdk.djx.net.k3.OkHttpClient;
import com.bytedance.sdk.djx.net.k3.Request;
import com.bytedance.sdk.djx.net.k3.RequestBody;
import com.ss.ttvideoengine.net.TTVNetClient;

import java.util.Map;
import java.util.concurrent.TimeUnit;

import org.json.JSONObject;

public final class HttpNetClient extends TTVNetClient {
    public static final MediaType JSON_TYPE;
    /**
     * The first constructor call builds this with double-checked locking, and every instance then
     * reuses it; it copies the app client's settings but sets 10-second connect, write and read
     * timeouts.
     */
    public static OkHttpClient sharedClient;
    public Call call;
    public int state = 0;

    static {
        JSON_TYPE = MediaType.parse("application/json");
        sharedClient = null;
    }

    public HttpNetClient() {
        if (sharedClient == null) {
            synchronized (HttpNetClient.class) {
                if (sharedClient == null) {
                    sharedClient = NetClient.getInstance().getOkHttpClient().newBuilder()
                            .connectTimeout(10L, TimeUnit.SECONDS)
                            .writeTimeout(10L, TimeUnit.SECONDS)
                            .readTimeout(10L, TimeUnit.SECONDS)
                            .build();
                }
            }
        }
    }

    @Override
    public final void startTask(String url, Map<String, String> headers, JSONObject object, int method,
                          CompletionListener listener) {
        Request.Builder builder = new Request.Builder().url(url);
        if (headers != null && headers.size() > 0) {
            for (String key : headers.keySet()) {
                builder.addHeader(key, headers.get(key));
            }
        }

        // method 1 sends the JSON object as a POST body
        if (method == 1) {
            // A null object is sent as the text "null", because String.valueOf maps null that way;
            // any other method value adds no body and leaves the builder's default method.
            RequestBody body = RequestBody.create(JSON_TYPE, String.valueOf(object));
            builder.post(body);
        }

        // Resetting to 0 clears a cancel left from an earlier request, so the same instance can be
        // reused.
        synchronized (HttpNetClient.class) {
            state = 0;
        }

        Request request = builder.build();
        // A cancel that lands between the reset and this check makes the method return without
        // sending; state 1 here means a concurrent startTask already claimed the instance, so this
        // one is dropped.
        synchronized (HttpNetClient.class) {
            if (state == 3) {
                return;
            } else if (state == 1) {
                return;
            } else {
                state = 1;
            }
        }

        // The call is stored so cancel can reach it, and the callback gets this instance so it can
        // read the state.
        call = sharedClient.newCall(request);
        call.enqueue(new NetCallback(this, listener));
    }

    @Override
    public final void cancel() {
        synchronized (HttpNetClient.class) {
            // Setting state 3 makes NetCallback drop any result whose state check runs after this
            // point.
            state = 3;
        }

        // call is null when startTask never enqueued anything, and then only the state change
        // takes effect.
        if (call != null) {
            if (!call.isCanceled()) {
                call.cancel();
            }
        }
    }
}
