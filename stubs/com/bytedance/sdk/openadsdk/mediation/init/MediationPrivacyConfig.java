// Stand-in for Pangle/CSJ's com.bytedance.sdk.openadsdk.mediation.init.MediationPrivacyConfig (ad SDK, not served).
package com.bytedance.sdk.openadsdk.mediation.init;

public class MediationPrivacyConfig implements IMediationPrivacyConfig {
    @Override
    public boolean isLimitPersonalAds() {
        return false;
    }

    @Override
    public boolean isProgrammaticRecommend() {
        return true;
    }
}
