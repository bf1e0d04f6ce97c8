/*
 * Reads a local .txt book in NovelReadActivity under Robolectric, with no server. A text file with
 * two chapter headings is written to the app's files directory, and the book is posted on
 * LiveEventBus before the activity is built. The test waits for the page loader to be ready, then
 * checks the chapter list, turns one page with a tap near the right edge, and jumps to the next
 * chapter.
 */
package com.video.cotton.ui.novel.read

import android.os.Looper
import android.view.MotionEvent
import com.drake.brv.utils.models
import com.jeremyliao.liveeventbus.LiveEventBus
import com.lanrorex.novel.bean.NovelTxtChapter
import com.video.cotton.bean.novel.DBBook
import com.video.cotton.model.Api
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.io.File

@RunWith(RobolectricTestRunner::class)
class NovelReadActivityTest {

    /** A local .txt book from the shelf: page 1 of chapter 1, the next page, chapter 2, both titles listed. */
    @Test
    fun readsLocalTxtNovelPageByPageAndByChapter() {
        val app = RuntimeEnvironment.getApplication()
        // The config's interstitial interval (push_novelcartoon_time); unset, it is 0 and the
        // reader asks for an ad at every turn of the looper.
        Api.novelCTime = 600
        val file = File(app.filesDir, "shelf.txt")
        // Eighty numbered lines make the first chapter long enough to need a second page, which
        // the tap below relies on.
        val body = (1..80).joinToString("\n") { "$it \u4ed6\u8d70\u8fc7\u957f\u957f\u7684\u8857\u9053\uff0c\u5929\u8272\u6e10\u6697\u3002" }
        file.writeText("\u7b2c\u4e00\u7ae0 \u5f00\u7aef\n$body\n\u7b2c\u4e8c\u7ae0 \u8fdc\u884c\n\u6e05\u6668\u51fa\u53d1\u3002\n")
        // The book is posted before the activity is built, and setup() passes no intent, so the
        // reader takes the book from the bus.
        LiveEventBus.get(DBBook::class.java)
            .post(DBBook(bookId = "shelf1", bookUrl = file.absolutePath, title = "Shelf", isLocal = true))

        val activity = Robolectric.buildActivity(NovelReadActivity::class.java).setup().get()
        val loader = activity.pageLoader!!
        // Waits up to ten seconds, idling the main looper and sleeping 20 ms between checks, so
        // work finishing off the main looper can post its results back.
        val end = System.currentTimeMillis() + 10_000
        while (!loader.isReady() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }

        val titles = activity.binding.readRecycler.models!!.map { (it as NovelTxtChapter).title }
        assertEquals(listOf("\u7b2c\u4e00\u7ae0 \u5f00\u7aef", "\u7b2c\u4e8c\u7ae0 \u8fdc\u884c"), titles)
        assertEquals(0, loader.chapterIndex)
        assertEquals(0, loader.pagePosition!!.index)
        assertEquals("\u7b2c\u4e00\u7ae0 \u5f00\u7aef", loader.pagePosition!!.lines[0])

        val page = activity.binding.readPage
        // A tap at 90% of the width and mid-height lands on the page's right side, which turns to
        // the next page.
        val x = page.width * 0.9f
        val y = page.height / 2f
        page.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, x, y, 0))
        page.dispatchTouchEvent(MotionEvent.obtain(0, 10, MotionEvent.ACTION_UP, x, y, 0))
        // Idling runs the posted page change before the page index is read.
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(1, loader.pagePosition!!.index)

        activity.binding.readTvNextChapter.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // The next-chapter button moves to chapter index 1, and its first page opens with that
        // chapter's heading.
        assertEquals(1, loader.chapterIndex)
        assertEquals("\u7b2c\u4e8c\u7ae0 \u8fdc\u884c", loader.pagePosition!!.lines[0])
    }
}
