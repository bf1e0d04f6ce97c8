/*
 * Maps every content model, at any position, to item_content.
 */
package com.video.cotton.ui

import com.video.cotton.R

class ContentItemType1 : Function2<Any, Int, Int> {
    override fun invoke(model: Any, position: Int): Int {
        return R.layout.item_content
    }
}
