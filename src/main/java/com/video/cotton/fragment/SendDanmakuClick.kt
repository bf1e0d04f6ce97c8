/*
 * On tap, posts an empty string to sendDanMu only while danmaku is enabled.
 */
package com.video.cotton.fragment

import android.view.View

class SendDanmakuClick(private val fragment: DetailsFragment) : (View) -> Unit  {
    override fun invoke(it: View) {
        if (fragment.danmakuEnabled) {
            this.fragment.getViewModel().sendDanMu.postValue("")
        }
    }
}
