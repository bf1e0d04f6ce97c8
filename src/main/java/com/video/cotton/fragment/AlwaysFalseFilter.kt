package com.video.cotton.fragment

import com.drake.brv.BindingAdapter

/** Adapter callback that always answers false. */
internal object AlwaysFalseFilter : (BindingAdapter) -> Boolean {
    /**
     * The adapter is ignored, so every caller gets false.
     */
    override fun invoke(adapter: BindingAdapter): Boolean = false
}
