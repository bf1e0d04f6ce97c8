/*
 * Returns the item_content layout for any model and position.
 */
package com.video.cotton.ui

import com.video.cotton.R

class ContentItemType2: Function2<Any, Int, Int> {
    override fun invoke(model: Any, position: Int): Int {
        return R.layout.item_content
    }
}
