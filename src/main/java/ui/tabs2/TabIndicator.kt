package ui.tabs2

import android.graphics.Canvas
import github.xuqk.kdtablayout.KDTabLayout

/**
 * In onPageScrolled, fraction is the progress from fromIndex toward nextIndex, and draw paints the
 * indicator on the given canvas.
 */
abstract class TabIndicator(val tabLayout: KDTabLayout) {

    /**
     * tab布局发生变化
     */
    abstract fun onLayoutChanged()

    /**
     * 页面滚动事件
     * @param fromIndex 指示条当前所在index
     * @param nextIndex 将要滚动到的index
     * @param fraction 之间变化的百分比
     */
    abstract fun onPageScrolled(fromIndex: Int, nextIndex: Int, fraction: Float)

    /**
     * 绘制指示器
     */
    abstract fun draw(canvas: Canvas)

    /**
     * 指示器的宽
     */
    abstract fun getIndicatorWidth(): Int

    /**
     * 指示器的高
     */
    abstract fun getIndicatorHeight(): Int
}
