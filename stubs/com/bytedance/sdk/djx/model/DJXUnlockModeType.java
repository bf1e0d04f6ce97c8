// Stand-in for the short-drama SDK's com.bytedance.sdk.djx.model.DJXUnlockModeType (not served).
package com.bytedance.sdk.djx.model;

public enum DJXUnlockModeType {
    UNLOCKTYPE_DEFAULT
}
