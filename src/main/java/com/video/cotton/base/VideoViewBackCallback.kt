/*
 * Closes the page on back unless the player's controller consumes the press first; while no player
 * is set, the enabled callback swallows the press and the page stays open.
 */
package com.video.cotton.base

import androidx.activity.OnBackPressedCallback
import androidx.databinding.ViewDataBinding

/**
 * 注册返回键监听，控制器已处理返回键时不关闭页面
 */
class VideoViewBackCallback(
    private val activity: BaseAndroidOPiPActivity<ViewDataBinding>
) : OnBackPressedCallback(true) {
    override fun handleOnBackPressed() {
        if (activity.videoView != null) {
            if (activity.videoView!!.videoController != null
                && activity.videoView!!.videoController!!.onBackPressed()
            ) {
                return
            }
            activity.finish()
        }
    }
}
