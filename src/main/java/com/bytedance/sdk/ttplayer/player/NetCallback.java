/*
 * Turns the outcome of an HttpNetClient request into one CompletionListener call that carries a
 * JSON object, an Error, or both. Both callbacks first check the client's state under the class
 * lock. A cancelled client (state 3) gets no callback; otherwise the state becomes 2. Every Error
 * built here uses code -9994.
 */
package com.bytedance.sdk.ttplayer.player;

import com.bytedance.sdk.djx.net.k3.Call;
import com.bytedance.sdk.djx.net.k3.Callback;
import com.bytedance.sdk.djx.net.k3.Response;
import com.bytedance.sdk.djx.net.k3.ResponseBody;
import com.bytedance.sdk.djx.utils.LG;
import com.ss.ttvideoengine.net.TTVNetClient;

import java.io.IOException;

import org.json.JSONObject;

public final class NetCallback implements Callback {
    public final HttpNetClient client;
    public final TTVNetClient.CompletionListener listener;

    @Override
    public final void onFailure(Call call, IOException e) {
        LG.d("TTPlayerNetwork", "onFailure:", e);

        // Returning here keeps a cancelled request silent, so the listener never hears about the
        // failure.
        synchronized (HttpNetClient.class) {
            if (client.state == 3) {
                return;
            } else {
                client.state = 2;
            }
        }

        if (listener != null) {
            // The listener gets no JSON, only the exception text inside the Error.
            listener.onCompletion(null, new com.ss.ttvideoengine.utils.Error("", -9994, e.toString()));
        }
    }

    @Override
    public final void onResponse(Call call, Response response) throws IOException {
        synchronized (HttpNetClient.class) {
            if (client.state == 3) {
                return;
            } else {
                client.state = 2;
            }
        }

        ResponseBody body = null;
        try {
            body = response.body();
            com.ss.ttvideoengine.utils.Error error = null;
            JSONObject jsonObject = null;
            int statusCode = -1;

            try {
                // A missing body, or text that is not a JSON object, lands in the catch and leaves
                // jsonObject null.
                String data = body.string();
                jsonObject = new JSONObject(data);
            } catch (Exception e) {
                LG.e("TTPlayerNetwork", "onResponse1: ", e);
                error = new com.ss.ttvideoengine.utils.Error("", -9994, -9994, e.toString());
            }

            // A non-2xx status replaces any parse error. For example, a 404 with a JSON body
            // reaches the listener as the parsed object plus an Error holding 404 and the status
            // message.
            if (!response.isSuccessful()) {
                statusCode = response.code();
                String message = response.message();
                error = new com.ss.ttvideoengine.utils.Error("", -9994, statusCode, message);
            }

            // The body is closed before the listener runs, so the listener only works with the
            // parsed copy.
            if (body != null) {
                body.close();
            }

            if (error == null) {
                if (listener != null) {
                    listener.onCompletion(jsonObject, null);
                }
            } else {
                if (listener != null) {
                    listener.onCompletion(jsonObject, error);
                }
            }
        } catch (Throwable e) {
            // If reading or the listener throws, the body is closed here and the throwable passes
            // on to the caller.
            if (body != null) {
                body.close();
            }

            throw e;
        }
    }

    public NetCallback(HttpNetClient client, TTVNetClient.CompletionListener listener) {
        this.client = client;
        this.listener = listener;
    }
}
