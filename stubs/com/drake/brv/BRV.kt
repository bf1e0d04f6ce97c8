// Stand-in for com.drake.brv.BRV (BRV library's settings, not served).
package com.drake.brv

import androidx.databinding.DataBindingUtil

object BRV {
    /** Data-binding variable an item's model is bound to; by default the BR variable named "m". */
    @JvmStatic
    var modelId: Int = -1
        get() {
            if (field == -1) field = (0..BR_SCAN).firstOrNull { DataBindingUtil.convertBrIdToString(it) == "m" } ?: 0
            return field
        }

    /** Clicks on one view closer than this (ms) are taken as one, for onClick. */
    @JvmStatic
    var clickThrottle: Long = 500

    private const val BR_SCAN = 1000
}
