/*
 * Auto-confirms an ad-method unlock as soon as a drama unlock flow starts, for the episode number
 * given at construction, and logs when the flow starts and ends.
 */
package app.ads

import com.bytedance.sdk.djx.interfaces.listener.IDJXDramaUnlockListener
import com.bytedance.sdk.djx.model.DJXDrama
import com.bytedance.sdk.djx.model.DJXDramaUnlockInfo
import com.bytedance.sdk.djx.model.DJXDramaUnlockMethod
import com.drake.logcat.LogCat

class DramaUnlockListener(@JvmField val episode: Int) : IDJXDramaUnlockListener {
    override fun unlockFlowStart(drama: DJXDrama, callback: IDJXDramaUnlockListener.UnlockCallback, info: Map<String, Any>?) {
        // Every drama gets the same fixed episode here; only the drama id comes from the call.
        callback.onConfirm(DJXDramaUnlockInfo(drama.id, episode, DJXDramaUnlockMethod.METHOD_AD, false))
        LogCat.a("unlockFlowStart: $drama")
    }

    override fun showCustomAd(drama: DJXDrama?, callback: IDJXDramaUnlockListener.CustomAdCallback?) {
        super.showCustomAd(drama, callback)
    }

    override fun unlockFlowEnd(
        drama: DJXDrama,
        errorStatus: IDJXDramaUnlockListener.UnlockErrorStatus?,
        info: Map<String, Any>?
    ) {
        LogCat.a("unlockFlowEnd: $drama")
    }
}
