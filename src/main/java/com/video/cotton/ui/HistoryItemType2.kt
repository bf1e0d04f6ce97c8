/*
 * Returns the item_history layout for any model and position.
 */
package com.video.cotton.ui

import com.video.cotton.R

class HistoryItemType2 : Function2<Any, Int, Int> {
    override fun invoke(model: Any, position: Int): Int {
        return R.layout.item_history
    }
}
