/*
 * Answers the SDK's privacy questions by refusing Wi-Fi state, external writes, Android ID,
 * location and phone state, and supplies PrivacyConfig for mediation.
 */
package app.ads

import com.bytedance.sdk.openadsdk.TTCustomController
import com.bytedance.sdk.openadsdk.mediation.init.IMediationPrivacyConfig

class CustomController : TTCustomController() {
    override fun isCanUseWifiState(): Boolean {
        return false
    }

    override fun isCanUseWriteExternal(): Boolean {
        return false
    }

    override fun getMediationPrivacyConfig(): IMediationPrivacyConfig {
        return PrivacyConfig()
    }

    override fun isCanUseAndroidId(): Boolean {
        return false
    }

    override fun isCanUseLocation(): Boolean {
        return false
    }

    override fun isCanUsePhoneState(): Boolean {
        return false
    }
}
