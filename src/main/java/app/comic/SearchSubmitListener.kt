/*
 * Runs a search when the keyboard's search action (3, EditorInfo.IME_ACTION_SEARCH) fires with
 * non-empty query text, and otherwise calls b with a message. Returning false leaves the editor's
 * default handling in place.
 */
package app.comic

import android.view.KeyEvent
import android.widget.TextView
import com.drake.tooltip.b
import com.video.cotton.ui.comic.SearchComicActivity

class SearchSubmitListener(
    private val activity: SearchComicActivity
) : TextView.OnEditorActionListener {

    override fun onEditorAction(view: TextView, action: Int, keyEvent: KeyEvent?): Boolean {
        if (action == 3) {
            val query = activity.queryText
            if (query.length > 0) {
                activity.performSearch(query)
            } else {
                b("请输入搜索内容")
            }
        }
        return false
    }
}
