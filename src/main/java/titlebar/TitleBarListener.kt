package titlebar

import com.hjq.bar.OnTitleBarListener
import com.hjq.bar.TitleBar

/**
 * The app's title-bar listener: each screen overrides only the calls it answers. A click on the
 * left part (the back button) calls onLeftClick, onBackClick, onBack and handleBack in turn; the
 * title and the right part call onTitleClick and onRightClick.
 */
interface TitleBarListener : OnTitleBarListener {

    fun onLeftClick() {}

    fun onBackClick() {}

    fun onBack() {}

    fun handleBack() {}

    fun onTitleClick() {}

    fun onRightClick() {}

    override fun onLeftClick(titleBar: TitleBar) {
        onLeftClick()
        onBackClick()
        onBack()
        handleBack()
    }

    override fun onTitleClick(titleBar: TitleBar) = onTitleClick()

    override fun onRightClick(titleBar: TitleBar) = onRightClick()
}
