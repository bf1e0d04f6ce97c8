// Stand-in for Pangle/CSJ's com.bytedance.sdk.openadsdk.TTAdConstant (ad SDK, not served).
package com.bytedance.sdk.openadsdk;

public interface TTAdConstant {
    int HORIZONTAL = 2;
    int VERTICAL = 1;
}
