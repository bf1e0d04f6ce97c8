// Stand-in for the short-drama SDK's com.bytedance.sdk.djx.net.NetClient (not served): one shared
// HTTP client.
package com.bytedance.sdk.djx.net;

import com.bytedance.sdk.djx.net.k3.OkHttpClient;

public final class NetClient {
    private static final NetClient INSTANCE = new NetClient();

    private final OkHttpClient client = new OkHttpClient();

    public static NetClient getInstance() {
        return INSTANCE;
    }

    public OkHttpClient getOkHttpClient() {
        return client;
    }
}
