/*
 * Sets danmakuEnabled to the opposite of the tapped view's selected state and posts it to
 * showDanMu.
 */
package com.video.cotton.fragment

import android.view.View

class ToggleDanmakuClick(private val fragment: DetailsFragment) : (View) -> Unit  {
    override fun invoke(it: View) {
        fragment.danmakuEnabled = !it.isSelected
        this.fragment.getViewModel().showDanMu.postValue(this.fragment.danmakuEnabled)
    }
}
