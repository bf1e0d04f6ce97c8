// Stand-in for the SDK's com.bytedance.sdk.commonsdk.api.detector_api.IAPSdkEvent (not served): a
// report of in-app payment SDKs found on the class path.
package com.bytedance.sdk.commonsdk.api.detector_api;

import java.util.Map;

public class IAPSdkEvent {
    public final int code;
    public final Map<String, ?> extra;

    public IAPSdkEvent(int code, Map<String, ?> extra) {
        this.code = code;
        this.extra = extra;
    }

    public enum IAPSdk {
        IAP_SDK_ALIPAY,
        IAP_SDK_WX
    }
}
