/*
 * Sits between a ViewPager2 and one scrollable child and decides, per gesture, whether the pager
 * or the child gets the drag. onInterceptTouchEvent finds the nearest ViewPager2 ancestor and
 * records the down position. On each move it compares the scaled displacement with the touch slop.
 * It then toggles requestDisallowInterceptTouchEvent on the direct parent. canChildScroll looks
 * only at the first child.
 */
package com.core.engine.weight

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.FrameLayout
import androidx.viewpager2.widget.ViewPager2
import kotlin.math.abs
import kotlin.math.sign

/**
 * 嵌套在 ViewPager2 中的容器，根据子 View 能否滚动决定是否让父 ViewPager2 拦截触摸事件
 */
class NestedScrollableHost @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : FrameLayout(context, attrs) {
    private var touchSlop = 0
    private var initialX = 0f
    private var initialY = 0f

    /**
     * Walks up the parent chain each time it is read, and gives null when no ancestor is a
     * ViewPager2.
     */
    private val parentViewPager: ViewPager2?
        get() {
            var v: View? = parent as? View
            while (v != null && v !is ViewPager2) {
                v = v.getParent() as? View
            }
            return v as? ViewPager2
        }

    private val child: View?
        get() = if (childCount > 0) getChildAt(0) else null

    fun canChildScroll(orientation: Int, delta: Float): Boolean {
        // A positive delta, meaning a finger move right or down, asks whether content can scroll
        // back toward its start, so the sign is negated; delta 12f gives direction -1. Orientation
        // 0 is horizontal and 1 is vertical, matching ViewPager2.
        val direction = -sign(delta).toInt()
        return when (orientation) {
            0 -> child?.canScrollHorizontally(direction) ?: false
            1 -> child?.canScrollVertically(direction) ?: false
            else -> throw IllegalArgumentException()
        }
    }

    init {
        touchSlop = ViewConfiguration.get(getContext()).scaledTouchSlop
    }

    override fun onInterceptTouchEvent(e: MotionEvent): Boolean {
        parentViewPager?.let { parent ->
            val orientation = parent.orientation
            val canChildScroll =
                canChildScroll(orientation, -1f) || canChildScroll(orientation, 1f)

            // When the child cannot scroll either way, the whole gesture is left to the pager.
            if (canChildScroll.not()) return@let

            when (e.action) {
                MotionEvent.ACTION_DOWN -> {
                    initialX = e.x
                    initialY = e.y
                    getParent().requestDisallowInterceptTouchEvent(true)
                }

                MotionEvent.ACTION_MOVE -> {
                    val dx = e.x - initialX
                    val dy = e.y - initialY

                    val isVpHorizontal = orientation == 0

                    // 沿 ViewPager2 方向的位移减半，更倾向于交给子 View 处理
                    val scaledDx = abs(dx) * if (isVpHorizontal) .5f else 1f
                    val scaledDy = abs(dy) * if (isVpHorizontal) 1f else .5f


                    if (scaledDx > touchSlop || scaledDy > touchSlop) {
                        // With a horizontal pager, dx 60 and dy 10 give scaledDx 30 and scaledDy
                        // 10, so the drag runs along the pager. The child then keeps the touch
                        // only if it can still scroll against dx; a mostly vertical drag is
                        // released to the parent.
                        if (isVpHorizontal == (scaledDy > scaledDx)) {
                            getParent().requestDisallowInterceptTouchEvent(false)
                        } else {
                            if (canChildScroll(orientation, if (isVpHorizontal) dx else dy)) {
                                getParent().requestDisallowInterceptTouchEvent(true)
                            } else {
                                getParent().requestDisallowInterceptTouchEvent(false)
                            }
                        }
                    }
                }


            }
        }
        return super.onInterceptTouchEvent(e)
    }
}
