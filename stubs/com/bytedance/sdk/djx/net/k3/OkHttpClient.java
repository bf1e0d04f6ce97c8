// Stand-in for the short-drama SDK's repackaged OkHttp type com.bytedance.sdk.djx.net.k3.OkHttpClient
// (not served), over the served OkHttp.
package com.bytedance.sdk.djx.net.k3;

import java.util.concurrent.TimeUnit;

public final class OkHttpClient implements Call.Factory {
    private final okhttp3.OkHttpClient client;

    public OkHttpClient() {
        this(new okhttp3.OkHttpClient());
    }

    OkHttpClient(okhttp3.OkHttpClient client) {
        this.client = client;
    }

    @Override
    public Call newCall(Request request) {
        return new Call(client.newCall(request.request));
    }

    public Builder newBuilder() {
        return new Builder(client.newBuilder());
    }

    public static final class Builder {
        private final okhttp3.OkHttpClient.Builder builder;

        Builder(okhttp3.OkHttpClient.Builder builder) {
            this.builder = builder;
        }

        public Builder connectTimeout(long timeout, TimeUnit unit) {
            builder.connectTimeout(timeout, unit);
            return this;
        }

        public Builder readTimeout(long timeout, TimeUnit unit) {
            builder.readTimeout(timeout, unit);
            return this;
        }

        public Builder writeTimeout(long timeout, TimeUnit unit) {
            builder.writeTimeout(timeout, unit);
            return this;
        }

        public OkHttpClient build() {
            return new OkHttpClient(builder.build());
        }
    }
}
