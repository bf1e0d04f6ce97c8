/*
 * Keeps two bitmaps of the view's size: the loader paints the current page into curBitmap, and
 * each turn swaps them first so the page that was showing stays in nextBitmap for the animation.
 * onSizeChanged creates the bitmaps and hands the size to the loader, which lets it open its first
 * chapter; drawing before that does nothing. Touches are judged on release as a swipe, a centre
 * tap or a side tap, and lead to turnPage or the callback.
 */
package com.lanrorex.novel.page

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ValueAnimator
import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration

/**
 * Shows the [pageLoader]'s current page and turns pages: a tap on the right third or a swipe to
 * the left goes forward, the left third or a swipe to the right goes back, the middle asks for
 * the menu. The turn is animated in the loader's [PageMode].
 */
class PageView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : View(context, attrs) {

    /**
     * If onCenterTap returns false, onMenuRequest is not called. onPageEnd follows a turn with no
     * page that way, and cancel follows a swipe along the wrong axis.
     */
    interface Callback {
        fun onCenterTap(): Boolean
        fun onMenuRequest()
        fun onPageChange()
        fun cancel()
        fun onPageEnd()
    }

    /**
     * onSizeChanged passes the size only to the loader that is set at that moment.
     */
    var pageLoader: PageLoader? = null
    var viewWidth = 0
        private set
    var viewHeight = 0
        private set
    var pageAnimation: PageAnimation? = null
        private set
    private var callback: Callback? = null
    private var curBitmap: Bitmap? = null
    private var nextBitmap: Bitmap? = null
    private var downX = 0f
    private var downY = 0f
    private val touchSlop = ViewConfiguration.get(context).scaledTouchSlop

    fun setTouchListener(callback: Callback) {
        this.callback = callback
    }

    fun setPageMode(mode: PageMode) {
        pageAnimation?.end()
        pageAnimation = PageAnimation(mode)
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        viewWidth = w
        viewHeight = h
        // At zero size no bitmaps are made and the loader is not told.
        if (w <= 0 || h <= 0) return
        curBitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888)
        nextBitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888)
        pageLoader?.setDisplaySize(w, h)
    }

    /** Draws the loader's current page; [isUpdate] only refreshes it (time, battery). */
    fun drawPage(isUpdate: Boolean) {
        val bitmap = curBitmap ?: return
        pageLoader?.drawPage(Canvas(bitmap))
        invalidate()
    }

    fun drawCurPage(isUpdate: Boolean) = drawPage(isUpdate)

    /** Turns one page forward (true) or back; false when there is no page that way. */
    fun turnPage(forward: Boolean): Boolean {
        val loader = pageLoader ?: return false
        if (pageAnimation?.isAnimating == true) pageAnimation?.end()
        // Kept to tell whether the turn crossed into another chapter.
        val chapter = loader.chapterIndex
        val moved = if (forward) loader.next() else loader.prev()
        if (!moved) {
            callback?.onPageEnd()
            return false
        }
        // The page shown so far becomes the one the animation leaves.
        val old = curBitmap
        // After the swap, nextBitmap holds the page that was on screen and drawPage paints the new
        // page into curBitmap; the animation moves from the first to the second.
        curBitmap = nextBitmap
        nextBitmap = old
        drawPage(false)
        // Reported only within a chapter; a chapter change reaches the screen through the loader's
        // listener.
        if (chapter == loader.chapterIndex) callback?.onPageChange()
        pageAnimation?.start(this, forward)
        return true
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent): Boolean {
        // Only press and release are used and moves are ignored, so a swipe shows nothing until
        // the finger lifts.
        when (event.action) {
            MotionEvent.ACTION_DOWN -> {
                downX = event.x
                downY = event.y
            }
            MotionEvent.ACTION_UP -> {
                val dx = event.x - downX
                val dy = event.y - downY
                val vertical = pageLoader?.pageMode == PageMode.SCROLL
                val move = if (vertical) dy else dx
                if (Math.abs(dx) > touchSlop || Math.abs(dy) > touchSlop) {
                    // Past the slop on either axis, the gesture is a swipe, and only movement
                    // along the mode's axis turns, with left or up going forward. For example,
                    // with a slop of 24 px in SLIDE, dx −120 turns forward, while dx 5 with dy
                    // −120 cancels.
                    if (Math.abs(move) > touchSlop) turnPage(move < 0) else callback?.cancel()
                } else if (event.x > width / 3f && event.x < width * 2 / 3f &&
                    event.y > height / 3f && event.y < height * 2 / 3f
                ) {
                    // The menu is asked for unless onCenterTap returns false; with no callback,
                    // nothing happens.
                    if (callback?.onCenterTap() != false) callback?.onMenuRequest()
                } else {
                    // Other taps go forward on the right half, or the lower half in SCROLL. For
                    // example, at width 1080, a tap at x 700 in the top third turns forward.
                    turnPage(if (vertical) event.y > height / 2f else event.x > width / 2f)
                }
            }
        }
        return true
    }

    override fun onDraw(canvas: Canvas) {
        val cur = curBitmap ?: return
        val animation = pageAnimation
        if (animation != null && animation.isAnimating) {
            animation.draw(canvas, nextBitmap ?: cur, cur, width, height)
        } else {
            canvas.drawBitmap(cur, 0f, 0f, null)
        }
    }

    override fun onDetachedFromWindow() {
        pageAnimation?.end()
        super.onDetachedFromWindow()
    }

    /** One page turn in a [PageMode]: draws the page left and the page reached at its progress. */
    class PageAnimation(val mode: PageMode) {
        private var animator: ValueAnimator? = null
        private var progress = 1f
        private var forward = true
        private val shadow = GradientDrawable(
            GradientDrawable.Orientation.LEFT_RIGHT, intArrayOf(0x66000000, Color.TRANSPARENT)
        )

        val isAnimating: Boolean get() = animator?.isRunning == true

        fun start(view: View, forward: Boolean) {
            this.forward = forward
            // No animator is made, so isAnimating stays false and onDraw shows the new page at
            // once.
            if (mode == PageMode.NONE) {
                view.invalidate()
                return
            }
            animator = ValueAnimator.ofFloat(0f, 1f).apply {
                duration = if (mode == PageMode.SIMULATION) 400L else 300L
                addUpdateListener {
                    progress = it.animatedValue as Float
                    view.invalidate()
                }
                addListener(object : AnimatorListenerAdapter() {
                    // This also runs on end(). Setting progress to 1 and invalidating lets the
                    // next onDraw, finding the animator stopped, draw the new page alone.
                    override fun onAnimationEnd(animation: Animator) {
                        progress = 1f
                        view.invalidate()
                    }
                })
                start()
            }
        }

        fun end() {
            animator?.end()
        }

        fun draw(canvas: Canvas, from: Bitmap, to: Bitmap, w: Int, h: Int) {
            val p = progress
            when (mode) {
                PageMode.SLIDE -> {
                    // The old page moves out by p·w with the new page attached beside it. For
                    // example, w 1080 and p 0.5 put them at −540 and 540 going forward.
                    val d = if (forward) -p * w else p * w
                    canvas.drawBitmap(from, d, 0f, null)
                    canvas.drawBitmap(to, if (forward) d + w else d - w, 0f, null)
                }
                PageMode.SCROLL -> {
                    val d = if (forward) -p * h else p * h
                    canvas.drawBitmap(from, 0f, d, null)
                    canvas.drawBitmap(to, 0f, if (forward) d + h else d - h, null)
                }
                else -> {
                    // COVER and SIMULATION: the upper page slides off (forward) or back on, with
                    // a shadow at its edge; SIMULATION turns a little slower.
                    val under = if (forward) to else from
                    val top = if (forward) from else to
                    val x = if (forward) -p * w else (p - 1) * w
                    canvas.drawBitmap(under, 0f, 0f, null)
                    canvas.drawBitmap(top, x, 0f, null)
                    val edge = (x + w).toInt()
                    shadow.setBounds(edge, 0, edge + w / 20, h)
                    shadow.draw(canvas)
                }
            }
        }
    }
}
