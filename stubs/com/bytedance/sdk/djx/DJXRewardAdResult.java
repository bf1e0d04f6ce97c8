// Stand-in for the short-drama SDK's com.bytedance.sdk.djx.DJXRewardAdResult (not served).
package com.bytedance.sdk.djx;

public class DJXRewardAdResult {
    private final boolean verified;

    public DJXRewardAdResult(boolean verified) {
        this.verified = verified;
    }

    public boolean isVerified() {
        return verified;
    }
}
