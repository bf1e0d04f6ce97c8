// Stand-in for Pangle/CSJ's eCPM record of a shown mediation ad (ad SDK, not served).
package com.bytedance.sdk.openadsdk.mediation.manager;

public interface MediationAdEcpmInfo {
    String getEcpm();

    String getSdkName();

    String getSlotId();
}
