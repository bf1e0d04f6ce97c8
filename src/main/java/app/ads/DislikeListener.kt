/*
 * On any dislike choice, empties the loader's ad container if one is set; cancel and show events
 * do nothing.
 */
package app.ads

import com.bytedance.sdk.openadsdk.TTAdDislike

class DislikeListener(@JvmField val adHolder: AdLoader): TTAdDislike.DislikeInteractionCallback {
    override fun onSelected(position: Int, value: String, enforce: Boolean) {
        adHolder.adContainer?.removeAllViews()
    }

    override fun onCancel() {
    }

    override fun onShow() {
    }

}
