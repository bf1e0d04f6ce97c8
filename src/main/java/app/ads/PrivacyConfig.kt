/*
 * Mediation privacy settings that limit personalized ads and turn programmatic recommendation off.
 */
package app.ads

import com.bytedance.sdk.openadsdk.mediation.init.MediationPrivacyConfig

class PrivacyConfig : MediationPrivacyConfig() {
    override fun isLimitPersonalAds(): Boolean {
        return true
    }

    override fun isProgrammaticRecommend(): Boolean {
        return false
    }
}
