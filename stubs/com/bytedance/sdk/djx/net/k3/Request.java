// Stand-in for the short-drama SDK's repackaged OkHttp type com.bytedance.sdk.djx.net.k3.Request
// (not served), over the served OkHttp.
package com.bytedance.sdk.djx.net.k3;

public final class Request {
    final okhttp3.Request request;

    Request(okhttp3.Request request) {
        this.request = request;
    }

    public String url() {
        return request.url().toString();
    }

    public static final class Builder {
        private final okhttp3.Request.Builder builder = new okhttp3.Request.Builder();

        public Builder url(String url) {
            builder.url(url);
            return this;
        }

        public Builder addHeader(String name, String value) {
            builder.addHeader(name, value);
            return this;
        }

        public Builder post(RequestBody body) {
            builder.post(body.body);
            return this;
        }

        public Request build() {
            return new Request(builder.build());
        }
    }
}
