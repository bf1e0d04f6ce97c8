// Stand-in for the short-drama SDK's repackaged OkHttp type com.bytedance.sdk.djx.net.k3.Callback (not served).
package com.bytedance.sdk.djx.net.k3;

import java.io.IOException;

public interface Callback {
    void onFailure(Call call, IOException e);

    void onResponse(Call call, Response response) throws IOException;
}
