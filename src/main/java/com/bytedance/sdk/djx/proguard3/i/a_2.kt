/*
 * Checks whether two payment SDK entry classes can be loaded by name and reports which ones were
 * found. The public a() calls c() and b(), which both go through the private a(className). It
 * collects the matching IAPSdk values into a list and sends one IAPSdkEvent carrying that list to
 * each observer in b.
 */
package com.bytedance.sdk.djx.proguard3.i

import android.text.TextUtils

import com.bytedance.sdk.commonsdk.api.detector_api.IAPSdkEvent
import com.bytedance.sdk.commonsdk.api.detector_api.IIAPObserver

import java.util.ArrayList

class a_2 {
    private val b = ArrayList<IIAPObserver>()

    /**
     * Detects the payment SDKs on the classpath and notifies the observers when one is found.
     */
    fun a(): List<IAPSdkEvent.IAPSdk> {
        val iapSdks = ArrayList<IAPSdkEvent.IAPSdk>()
        var resultCode: Int
        if (c()) {
            iapSdks.add(IAPSdkEvent.IAPSdk.IAP_SDK_ALIPAY)
            resultCode = 2001
        } else {
            resultCode = 2002
        }
        // This check runs whatever the first one found, so both SDKs can be listed. If only this
        // class loads, resultCode changes from 2002 to 2001 and the list holds just IAP_SDK_WX.
        if (b()) {
            iapSdks.add(IAPSdkEvent.IAPSdk.IAP_SDK_WX)
            resultCode = 2001
        }

        val extraData = mapOf(Pair("sdk_list", iapSdks))
        if (resultCode == 2001) {
            // With no match, no event is sent and the empty list is still returned.
            b.forEach {
                it.onIAPSdkDetectedEvent(IAPSdkEvent(resultCode, extraData))
            }
        }
        return iapSdks
    }

    // Whether the named class can be loaded
    private fun a(className: String?): Boolean {
        // A null or empty name returns false before Class.forName runs, so the !! below cannot
        // fail.
        if (TextUtils.isEmpty(className)) {
            return false
        }

        return try {
            Class.forName(className!!)
            true
        } catch (e: ClassNotFoundException) {
            false
        }
    }

    // WeChat open SDK present
    private fun b(): Boolean {
        return try {
            a("com.tencent.mm.opensdk.openapi.WXAPIFactory")
        } catch (e: Exception) {
            false
        }
    }

    // Alipay SDK present
    private fun c(): Boolean {
        return try {
            a("com.alipay.sdk.app.OpenAuthTask")
        } catch (e: Exception) {
            false
        }
    }

    companion object a_3
}
