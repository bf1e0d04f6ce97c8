// Stand-in for Pangle/CSJ's mediation manager of a loaded ad (ad SDK, not served): readiness and
// the eCPM of the shown ad, as the app reads them.
package com.bytedance.sdk.openadsdk.mediation.manager;

public interface MediationBaseManager {
    boolean isReady();

    MediationAdEcpmInfo getShowEcpm();
}
