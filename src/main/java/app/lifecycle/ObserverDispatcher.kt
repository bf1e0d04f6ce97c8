/*
 * Routes an observed value by type: 0 refreshes the main activity's state and ignores the value,
 * and any other type binds the value as a DBBook to the novel reader activity.
 */
package app.lifecycle

import androidx.lifecycle.Observer
import com.core.engine.base.EngineActivity
import com.video.cotton.MainActivity
import com.video.cotton.bean.novel.DBBook
import com.video.cotton.ui.novel.read.NovelReadActivity

class ObserverDispatcher(
    @JvmField val activity: EngineActivity<*>,
    @JvmField val type: Int
) : Observer<Any?> {
    override fun onChanged(it: Any?) {
        when (type) {
            0 -> (activity as MainActivity).refreshState()
            else -> NovelReadActivity.bindBook(activity as NovelReadActivity, it as DBBook)
        }
    }
}
