/*
 * Reacts only to the keyboard's search action in the book search screen, sending the typed keyword
 * to activity.search or a prompt string to b when the field is empty.
 */
package app.ui.search

import android.view.KeyEvent
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import com.drake.tooltip.b
import com.video.cotton.databinding.ActivitySearchBookBinding
import com.video.cotton.ui.novel.search.SearchBookActivity

class SearchEditorActionListener internal constructor(
    private val binding: ActivitySearchBookBinding,
    private val activity: SearchBookActivity,
) : TextView.OnEditorActionListener {
    override fun onEditorAction(v: TextView?, actionId: Int, event: KeyEvent?): Boolean {
        if (actionId != EditorInfo.IME_ACTION_SEARCH) return false
        val content = binding.etKeyword.text.toString()
        when {
            // The text is not trimmed, so a keyword of only spaces still counts as non-empty and
            // is searched.
            content.isNotEmpty() -> activity.search(content)
            else -> "请输入搜索内容".b()
        }
        // Returning false leaves the action unconsumed, so the default editor handling still runs.
        return false
    }
}
