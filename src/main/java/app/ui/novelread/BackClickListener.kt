/*
 * Routes a click to the reading activity's onBackPressed, matching the system back action.
 */
package app.ui.novelread

import android.view.View
import com.video.cotton.ui.novel.read.NovelReadActivity

class BackClickListener(private val activity: NovelReadActivity) : View.OnClickListener {
    override fun onClick(view: View) = with(activity) {
        onBackPressed()
        Unit
    }
}
