// Stand-in for the short-drama SDK's repackaged OkHttp type com.bytedance.sdk.djx.net.k3.MediaType
// (not served), over the served OkHttp.
package com.bytedance.sdk.djx.net.k3;

public final class MediaType {
    final okhttp3.MediaType type;

    private MediaType(okhttp3.MediaType type) {
        this.type = type;
    }

    public static MediaType parse(String value) {
        okhttp3.MediaType type = okhttp3.MediaType.parse(value);
        return type == null ? null : new MediaType(type);
    }

    @Override
    public String toString() {
        return type.toString();
    }
}
