// Stand-in for the short-drama SDK's com.bytedance.sdk.djx.model.DJXDramaUnlockAdMode (not served).
package com.bytedance.sdk.djx.model;

public enum DJXDramaUnlockAdMode {
    MODE_COMMON,
    MODE_SPECIFIC
}
