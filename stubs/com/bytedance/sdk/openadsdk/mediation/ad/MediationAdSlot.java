// Stand-in for Pangle/CSJ's com.bytedance.sdk.openadsdk.mediation.ad.MediationAdSlot (ad SDK, not served).
package com.bytedance.sdk.openadsdk.mediation.ad;

public class MediationAdSlot {
    private boolean muted;

    public boolean isMuted() {
        return muted;
    }

    public static class Builder {
        private final MediationAdSlot slot = new MediationAdSlot();

        public Builder setMuted(boolean muted) {
            slot.muted = muted;
            return this;
        }

        public MediationAdSlot build() {
            return slot;
        }
    }
}
