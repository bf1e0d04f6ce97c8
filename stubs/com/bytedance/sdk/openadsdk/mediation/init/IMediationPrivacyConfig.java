// Stand-in for Pangle/CSJ's com.bytedance.sdk.openadsdk.mediation.init.IMediationPrivacyConfig (ad SDK, not served).
package com.bytedance.sdk.openadsdk.mediation.init;

public interface IMediationPrivacyConfig {
    boolean isLimitPersonalAds();

    boolean isProgrammaticRecommend();
}
