/*
 * Sends a click to the reading activity's changeSource; the clicked view is ignored.
 */
package app.ui.novelread

import android.view.View
import com.video.cotton.ui.novel.read.NovelReadActivity

class MenuClickListener(private val activity: NovelReadActivity) : View.OnClickListener {
    override fun onClick(view: View) = with(activity) {
        changeSource()
        Unit
    }
}
