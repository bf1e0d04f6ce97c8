// Stand-in for the SDK's com.bytedance.sdk.commonsdk.api.detector_api.IIAPObserver (not served).
package com.bytedance.sdk.commonsdk.api.detector_api;

public interface IIAPObserver {
    void onIAPSdkDetectedEvent(IAPSdkEvent event);
}
