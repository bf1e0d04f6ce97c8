// Stand-in for Pangle/CSJ's com.bytedance.sdk.openadsdk.TTAdManager (ad SDK, not served).
package com.bytedance.sdk.openadsdk;

import android.content.Context;

public interface TTAdManager {
    TTAdNative createAdNative(Context context);
}
