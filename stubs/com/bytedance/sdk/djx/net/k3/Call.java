// Stand-in for the short-drama SDK's repackaged OkHttp type com.bytedance.sdk.djx.net.k3.Call
// (not served), over the served OkHttp.
package com.bytedance.sdk.djx.net.k3;

import java.io.IOException;

public final class Call {
    private final okhttp3.Call call;

    Call(okhttp3.Call call) {
        this.call = call;
    }

    public void enqueue(Callback callback) {
        call.enqueue(new okhttp3.Callback() {
            @Override
            public void onFailure(okhttp3.Call c, IOException e) {
                callback.onFailure(Call.this, e);
            }

            @Override
            public void onResponse(okhttp3.Call c, okhttp3.Response response) throws IOException {
                callback.onResponse(Call.this, new Response(response));
            }
        });
    }

    public boolean isCanceled() {
        return call.isCanceled();
    }

    public void cancel() {
        call.cancel();
    }

    public interface Factory {
        Call newCall(Request request);
    }
}
