/*
 * Drives the comic flow end to end against a local BookSite server. The comic rule is fetched into
 * LocalDataStore, and then the search, details and reader activities are built one after another,
 * each from the intent the previous one started. Each screen's RecyclerView models are polled with
 * loopUntil until the expected count appears, and rows are tapped through tapRow. cotton.site.base
 * is set before the rule is fetched so the stored rule uses this server's port. The finally block
 * stops the server even when an assertion fails.
 */
package com.video.cotton.ui.comic

import android.os.Looper
import android.view.MotionEvent
import com.video.cotton.loopUntil
import androidx.recyclerview.widget.RecyclerView
import app.cotton.storage.LocalDataStore
import com.drake.brv.utils.models
import com.video.cotton.bean.ComicChapter
import com.video.cotton.bean.SearchRuleData
import com.video.cotton.fragment.HomeViewModel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import server.BookSite

/** A comic of the served source: search, its chapters on the details page, a chapter's pictures in the reader. */
@RunWith(RobolectricTestRunner::class)
class ComicSourceTest {

    /**
     * Idles the main looper for a second so pending adapter updates land, then measures and lays
     * the list out at 1080x1920 so view holders exist; without that layout
     * findViewHolderForAdapterPosition returns null and the !! throws.
     */
    private fun tapRow(list: RecyclerView, position: Int) {
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1))
        list.measure(0, 0); list.layout(0, 0, 1080, 1920)
        list.findViewHolderForAdapterPosition(position)!!.itemView.performClick()
    }

    @Test
    fun searchFindsComicListsChaptersAndShowsPictures() {
        // Port 0 lets the server pick a free port, which is read back through site.port() for
        // every URL below.
        val site = BookSite().start(0)
        try {
            System.setProperty("cotton.site.base", "http://localhost:${site.port()}")
            HomeViewModel().getComicRule()
            // Rule type 2 holds the comic rules; a count of exactly one shows the fetch has stored
            // the served rule.
            loopUntil { LocalDataStore.findRulesByType(2).size == 1 }

            val search = Robolectric.buildActivity(SearchComicActivity::class.java).setup().get()
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1))
            search.performSearch("kites")
            val results = search.binding.comicRecycler
            loopUntil { results.models?.size == 1 }
            assertEquals("Paper Kites", (results.models!![0] as SearchRuleData).title)
            tapRow(results, 0)

            // The details screen is built from the intent that the tapped search row started, so
            // it gets the extras the search screen put on it.
            val details = Robolectric.buildActivity(ComicDetailsActivity::class.java, shadowOf(search).nextStartedActivity).setup().get()
            loopUntil { details.binding.comicRecycler.models?.size == 3 }
            tapRow(details.binding.comicRecycler, 0)

            val reader = Robolectric.buildActivity(ComicReadActivity::class.java, shadowOf(details).nextStartedActivity).setup().get()
            loopUntil { reader.binding.contentList.models?.size == 3 }
            // The picture URL is built from the server's own port, so the chapter's images come
            // from the stored rule pointing at this server.
            assertEquals("http://localhost:${site.port()}/img/c1-1-1.png", (reader.binding.contentList.models!![0] as ComicChapter).img)

            // A double tap zooms to 2x around the tapped point; one at the left edge goes back to 1x, unshifted.
            val pages = reader.binding.contentList
            pages.measure(android.view.View.MeasureSpec.makeMeasureSpec(1080, android.view.View.MeasureSpec.EXACTLY), android.view.View.MeasureSpec.makeMeasureSpec(1920, android.view.View.MeasureSpec.EXACTLY))
            pages.layout(0, 0, 1080, 1920)
            // transX is a private field of ZoomRecyclerView, so it is read through reflection to
            // see the horizontal shift after each zoom.
            val shift = com.lanrorex.novel.weight.ZoomRecyclerView::class.java.getDeclaredField("transX").apply { isAccessible = true }
            val doubleTap = { x: Float ->
                var time = android.os.SystemClock.uptimeMillis()
                for (action in listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP, MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP)) {
                    // Each event is stamped 50 ms after the previous one, at y=800, so the two
                    // taps fall close enough together to count as one double tap.
                    pages.dispatchTouchEvent(MotionEvent.obtain(time, time, action, x, 800f, 0))
                    time += 50
                }
            }
            doubleTap(540f)
            // At 2x the point x=540 stays put only if content shifts by 540 - 2×540 = -540.
            assertEquals(-540f, shift.getFloat(pages))
            doubleTap(0f)
            assertEquals(0f, shift.getFloat(pages))
        } finally {
            site.stop()
        }
    }
}
