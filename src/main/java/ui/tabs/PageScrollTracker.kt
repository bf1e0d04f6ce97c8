/*
 * Turns raw pager scroll callbacks into from/to page pairs for a listener by comparing the new
 * position plus offset with the last one seen. lastPosition is updated on every call, even when no
 * listener is set. Equal positions report nothing.
 */
package ui.tabs

class PageScrollTracker {

    @JvmField
    var lastPosition = 0f

    fun updatePosition(position: Int, positionOffset: Float) {
        val currentPosition = (position + positionOffset)
        when {
            lastPosition < currentPosition -> {
                // An offset of 0 with a higher page counts as a completed move from position − 1.
                // Example: last 1.6, then page 2 with offset 0, reports (1, 1, 2).
                if (positionOffset == 0f && position > lastPosition.toInt()) // 处理往左滑
                {
                    listener?.onPageScrolled(1f, position - 1, position)
                } else {
                    listener?.onPageScrolled(positionOffset, position, position + 1)
                }
            }
            lastPosition > currentPosition -> {
                // Moving back reports the remaining share toward the lower page. Example: last
                // 2.0, then page 1 with offset 0.7, reports (0.3, 2, 1).
                listener?.onPageScrolled(1 - positionOffset, position + 1, position)
            }
            else -> {
            }
        }
        lastPosition = currentPosition
    }

    @JvmField
    var listener: PageChangeListener? = null

    interface PageChangeListener {
        fun onPageScrollStateChanged(state: Int)
        fun onPageScrolled(
            positionOffset: Float,
            currentPosition: Int,
            positionOffsetPixels: Int
        )

        fun onPageSelected(position: Int)
    }
}
