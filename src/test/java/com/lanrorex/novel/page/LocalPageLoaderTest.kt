/*
 * Writes a two-chapter TXT novel, opens it with LocalPageLoader on a 720×1280 PageView, and pages
 * through it with taps. The open helper wires the loader and the view to each other and records
 * the chapter titles from onChaptersLoaded. It then lays the view out and polls isReady while
 * idling the main looper, because loading does not finish on the test thread. A tap on the right
 * goes forward and a tap on the left goes back, across the chapter boundary. saveProgress yields a
 * bean, and reopening it starts in the saved chapter.
 */
package com.lanrorex.novel.page

import android.view.MotionEvent
import android.view.View
import com.lanrorex.novel.bean.NovelBean
import com.lanrorex.novel.bean.NovelTxtChapter
import net.braretro.NetConfig
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowLooper
import java.io.File

@RunWith(RobolectricTestRunner::class)
class LocalPageLoaderTest {
    /**
     * NetConfig.app is set when the test instance is built, before any PageView is created.
     */
    private val app = RuntimeEnvironment.getApplication().also { NetConfig.app = it }

    private fun open(bean: NovelBean, titles: MutableList<String>): Pair<PageView, PageLoader> {
        val view = PageView(app)
        val loader = LocalPageLoader(view, bean)
        // The view and the loader each hold the other: the view gets the loader here, and the
        // loader got the view in its constructor.
        view.pageLoader = loader
        loader.chapterListener = object : PageLoader.ChapterListener {
            override fun onChaptersLoaded(chapterList: MutableList<NovelTxtChapter>?) {
                chapterList!!.mapTo(titles) { it.title }
            }
            override fun onPageCountChanged(count: Int) {}
            override fun onProgressChanged(pos: Int) {}
            override fun onChapterSelected(pos: Int) {}
            override fun requestChapters(requestChapters: MutableList<NovelTxtChapter>, chapter: NovelTxtChapter) {}
        }
        // A fixed size gives page splitting its dimensions, so the page count depends only on the
        // text.
        view.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.EXACTLY))
        view.layout(0, 0, 720, 1280)
        loader.loadPage()
        // The loop polls isReady for up to 500 × 10 ms, about 5 s, idling the main looper so
        // posted results are delivered.
        for (i in 0 until 500) {
            if (loader.isReady()) break
            Thread.sleep(10)
            ShadowLooper.idleMainLooper()
        }
        return view to loader
    }

    /**
     * A down and an up at the same point 10 ms apart, with no move in between, are read as a tap.
     */
    private fun tap(view: View, x: Float, y: Float) {
        view.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, x, y, 0))
        view.dispatchTouchEvent(MotionEvent.obtain(0, 10, MotionEvent.ACTION_UP, x, y, 0))
    }

    @Test
    fun readsTxtNovelPageByPageIntoTheNextChapterAndResumesThere() {
        val file = File(app.filesDir, "novel.txt")
        // Sixty numbered body lines are enough to fill more than one page at this size, which the
        // check on the page count confirms.
        val body = (1..60).joinToString("\n") { "$it \u4ed6\u8d70\u8fc7\u957f\u957f\u7684\u8857\u9053\uff0c\u5929\u8272\u6e10\u6697\u3002" }
        // The file holds a heading line, the 60 body lines, a second heading and one body line.
        // The two heading lines become the two chapter titles.
        file.writeText("\u7b2c\u4e00\u7ae0 \u5f00\u7aef\n$body\n\u7b2c\u4e8c\u7ae0 \u8fdc\u884c\n\u6e05\u6668\u51fa\u53d1\u3002\n")
        val bean = NovelBean(bookId = "local1", title = "Book", bookUrl = file.absolutePath, isLocal = true)
        val titles = mutableListOf<String>()
        val (view, loader) = open(bean, titles)

        assertEquals(listOf("\u7b2c\u4e00\u7ae0 \u5f00\u7aef", "\u7b2c\u4e8c\u7ae0 \u8fdc\u884c"), titles)
        val first = loader.pagePosition!!
        assertEquals(0, loader.chapterIndex)
        assertEquals(0, first.index)
        assertEquals("\u7b2c\u4e00\u7ae0 \u5f00\u7aef", first.lines[0])
        assertTrue(first.lines[first.titleLines].startsWith("\u3000\u30001 \u4ed6"))
        val pages = loader.mCurPageList!!.size
        assertTrue(pages > 1)

        // x = 680 is near the right edge and y = 640 is the vertical middle, so this tap turns
        // forward one page.
        tap(view, 680f, 640f)
        assertEquals(0, loader.chapterIndex)
        assertEquals(1, loader.pagePosition!!.index)
        assertTrue(loader.pagePosition!!.lines.joinToString("").contains("\u5929\u8272"))
        // From page index 1, pages - 2 taps reach the last page and one more enters chapter 1. For
        // example, with 3 pages, two taps go to index 2 and then to the next chapter.
        repeat(pages - 1) { tap(view, 680f, 640f) }
        assertEquals(1, loader.chapterIndex)
        // The second chapter fits on one page: its heading line and its single body line.
        assertEquals(listOf("\u7b2c\u4e8c\u7ae0 \u8fdc\u884c", "\u3000\u3000\u6e05\u6668\u51fa\u53d1\u3002"), loader.pagePosition!!.lines)
        // A tap on the left edge goes back to the last page of chapter 0, whose index is pages -
        // 1.
        tap(view, 40f, 640f)
        assertEquals(0, loader.chapterIndex)
        assertEquals(pages - 1, loader.pagePosition!!.index)
        // Moving forward into chapter 1 again before saving makes the saved chapter 1.
        tap(view, 680f, 640f)

        var saved: NovelBean? = null
        loader.saveProgress { saved = it }
        assertEquals(1, saved!!.chapter)
        // The saved bean is reopened with a fresh view and loader, so the position comes only from
        // the bean.
        val (_, reopened) = open(saved!!, mutableListOf())
        assertEquals(1, reopened.chapterIndex)
        assertEquals("\u7b2c\u4e8c\u7ae0 \u8fdc\u884c", reopened.pagePosition!!.title)
    }
}
