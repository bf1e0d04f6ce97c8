/*
 * Drives one SearchActivity session against the server from the ApiStandIn rule. Typing fills the
 * tips, the search button fills the results, and a query with no match shows the empty state. The
 * history row then holds both keys, searches one again when it is tapped, and goes away after a
 * confirm popup. Each wait polls every 20 ms with loopUntil. find walks the window's view tree to
 * reach the popup, which the activity's binding does not hold.
 */
package com.video.cotton.ui

import android.os.Looper
import com.video.cotton.loopUntil
import com.video.cotton.ApiStandIn
import org.junit.Rule
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.drake.brv.utils.models
import com.drake.statelayout.Status
import com.lxj.xpopup.impl.ConfirmPopupView
import com.video.cotton.bean.HistoryData
import com.video.cotton.bean.SearchContentData
import com.video.cotton.bean.TipData
import com.video.cotton.model.Api
import com.ybioqcn.nkg.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** Search against the API server stand-in: tips while typing, results, the empty state, history keys and clearing. */
@RunWith(RobolectricTestRunner::class)
class SearchActivityTest {
    @get:Rule
    val standIn = ApiStandIn()

    /**
     * Depth-first search, each view before its children; returns the first view of type, or null
     * if there is none.
     */
    private fun <T : View> find(root: View, type: Class<T>): T? = when {
        type.isInstance(root) -> type.cast(root)
        root is ViewGroup -> (0 until root.childCount).firstNotNullOfOrNull { find(root.getChildAt(it), type) }
        else -> null
    }

    @Test
    fun tipsResultsEmptyStateHistoryKeyAndClear() {
        // The home search bar opens search without a title.
        val activity = Robolectric.buildActivity(SearchActivity::class.java).setup().get()
        val b = activity.binding
        // Until a query is typed, the history and hot list are not covered by the tips or results.
        assertTrue(b.stateTip.visibility == View.GONE && b.refreshContent.visibility == View.GONE)
        b.editQuery.setText("harbor")
        // stepMillis = 20 polls more often than loopUntil's default.
        loopUntil(stepMillis = 20) { !b.recyclerTip.models.isNullOrEmpty() }
        // Both sides are sorted, so the tips may come in any order.
        assertEquals(listOf("Harbor Lights", "Harbor Detectives").sorted(),
            b.recyclerTip.models!!.map { (it as TipData.TipDataItem).vod_name }.sorted())

        b.tvSearch.performClick()
        loopUntil(stepMillis = 20) { !b.recyclerContent.models.isNullOrEmpty() }
        assertTrue(b.recyclerContent.models!!.all { (it as SearchContentData.SearchContentDataItem).title.startsWith("Harbor") })

        // Called directly, skipping the text field; "zebra" matches nothing.
        activity.searchContent("zebra")
        loopUntil(stepMillis = 20) { b.refreshContent.stateLayout?.status == Status.EMPTY }

        // The history row lists both keys; tapping one searches it again.
        val hot = b.recyclerHot
        // The newest key comes first: "zebra" was searched after "harbor".
        assertEquals(listOf("zebra", "harbor"), (hot.models!![0] as HistoryData).historyList.map { it.key })
        // The outer list is laid out first, so its row and the nested key list inside it exist.
        hot.measure(0, 0); hot.layout(0, 0, 1080, 1920)
        val keys = hot.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<RecyclerView>(R.id.recycler_history)!!
        keys.measure(0, 0); keys.layout(0, 0, 1080, 400)
        // Position 1 is "harbor", by the order checked above.
        keys.findViewHolderForAdapterPosition(1)!!.itemView.findViewById<View>(R.id.tv_key)!!.performClick()
        assertEquals("harbor", b.editQuery.text.toString())
        loopUntil(stepMillis = 20) { b.refreshContent.stateLayout?.status == Status.CONTENT && !b.recyclerContent.models.isNullOrEmpty() }

        // Clear asks first, then the history row goes.
        hot.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<View>(R.id.iv_clear)!!.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // Confirms through the popup's tv_confirm; without it the history stays.
        find(activity.window.decorView, ConfirmPopupView::class.java)!!.tv_confirm.performClick()
        // No HistoryData row may remain once the clear is confirmed.
        assertTrue(hot.models!!.none { it is HistoryData })
    }
}
