// Stand-in for the short-drama SDK's IDJXDramaUnlockListener (not served): the unlock flow the SDK
// drives; the stand-in's detail widget runs it for an episode past the free ones.
package com.bytedance.sdk.djx.interfaces.listener;

import com.bytedance.sdk.djx.DJXRewardAdResult;
import com.bytedance.sdk.djx.model.DJXDrama;
import com.bytedance.sdk.djx.model.DJXDramaUnlockInfo;

import java.util.Map;

public interface IDJXDramaUnlockListener {
    void unlockFlowStart(DJXDrama drama, UnlockCallback callback, Map<String, Object> info);

    void unlockFlowEnd(DJXDrama drama, UnlockErrorStatus errorStatus, Map<String, Object> info);

    default void showCustomAd(DJXDrama drama, CustomAdCallback callback) {
    }

    interface UnlockCallback {
        void onConfirm(DJXDramaUnlockInfo info);
    }

    interface CustomAdCallback {
        void onShow(String adId);

        void onRewardVerify(DJXRewardAdResult result);

        void onError();
    }

    enum UnlockErrorStatus {
        USER_CANCEL,
        AD_ERROR,
        NETWORK_ERROR
    }
}
