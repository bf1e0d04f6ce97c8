/*
 * Walks a book from a local BookSite server through search, details, reader settings, night mode
 * and a change of source. After the novel rule is stored, SearchBookActivity is driven with a
 * miss, a hit and a second query. The chosen book's details screen then stores the book with its
 * chapters. NovelReadActivity is built once from an intent and once from a DBBook posted on
 * LiveEventBus. Assertions read RecyclerView models, the page loader and the ObjectBox store in
 * LocalDataStore, and the server is stopped in finally.
 */
package com.video.cotton.ui.novel.search

import android.content.Intent
import com.video.cotton.loopUntil
import android.os.Looper
import android.view.MotionEvent
import com.lanrorex.novel.dialog.ReadSettingPopup
import com.lanrorex.novel.page.PageMode
import com.video.cotton.ui.novel.read.dialog.ChangeNovelPopup
import app.cotton.storage.LocalDataStore
import com.drake.brv.utils.models
import com.video.cotton.bean.novel.DBBook
import com.video.cotton.ui.novel.NovelViewModel
import com.video.cotton.ui.novel.detail.NovelDetailActivity
import com.video.cotton.ui.novel.read.NovelReadActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import com.ybioqcn.nkg.R
import server.BookSite

/** A book of the served source: search, its chapters on the details page and the shelf, a chapter in the reader. */
@RunWith(RobolectricTestRunner::class)
class NovelSourceTest {

    /**
     * Depth-first search of a view tree: returns v when it is an instance of c that passes p,
     * otherwise the first match among its children in order, or null when no view matches.
     */
    private fun <T> find(v: android.view.View, c: Class<T>, p: (T) -> Boolean = { true }): T? = if (c.isInstance(v) && p(c.cast(v))) c.cast(v)
        else (v as? android.view.ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { find(g.getChildAt(it), c, p) } }

    @Test
    fun searchFindsBookListsChaptersAndReads() {
        val site = BookSite().start(0)
        try {
            System.setProperty("cotton.site.base", "http://localhost:${site.port()}")
            NovelViewModel(RuntimeEnvironment.getApplication()).getNovelRule()
            // One stored rule shows that getNovelRule has finished writing the served rule.
            loopUntil { LocalDataStore.ruleBeanBox.count() == 1L }

            val search = Robolectric.buildActivity(SearchBookActivity::class.java).setup().get()
            val list = search.binding.recyclerContent
            // The screen's own first search (its empty passed keyword: the history) runs 300 ms after it opens.
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(300))
            search.search("nothing like it")
            // A label that starts with 搜索 but is not 搜索历史 marks a finished search rather than the
            // history view, so the miss has completed before the empty list is checked.
            loopUntil { search.binding.mKeyword?.startsWith("搜索") == true && search.binding.mKeyword != "搜索历史" }
            assertTrue(list.models.isNullOrEmpty())
            search.search("lanterns")
            loopUntil { list.models?.size == 1 }
            // The summary label gives the final count of one, and it is checked only once the list
            // has its row.
            loopUntil { search.binding.mKeyword == "搜索完成，共（1）条结果" }
            // A new search lists only its own books.
            search.search("river")
            loopUntil { list.models?.any { (it as DBBook).title == "The River Clerk" } == true }
            // The exact list shows that the results of the previous query were cleared.
            assertEquals(listOf("The River Clerk"), list.models!!.map { (it as DBBook).title })
            list.measure(0, 0); list.layout(0, 0, 1080, 1920)
            list.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
            // The detail intent may be started after the click returns, so the test waits for it
            // before taking it.
            loopUntil { shadowOf(search).peekNextStartedActivity() != null }

            val detail = Robolectric.buildActivity(NovelDetailActivity::class.java, shadowOf(search).nextStartedActivity).setup().get()
            loopUntil { detail.binding.chapterList.models?.size == 3 }
            detail.binding.readButton.performClick()
            shadowOf(Looper.getMainLooper()).idle()
            // Read shows the unlock toast instead of opening the reader, yet the book still goes
            // on the shelf with its three chapters.
            assertEquals("特权功能需解锁后使用", ShadowToast.getTextOfLatestToast())
            loopUntil { LocalDataStore.bookBox2.all.singleOrNull()?.chapters?.size == 3 }

            // The reader is built from a bare intent, since the read button did not start it.
            val reader = Robolectric.buildActivity(NovelReadActivity::class.java, Intent(detail, NovelReadActivity::class.java)).setup().get()
            val loader = reader.pageLoader!!
            loopUntil { loader.isReady() }
            assertTrue(loader.pagePosition!!.lines[1].contains("The River Clerk, chapter 1, paragraph 1"))
            val page = reader.binding.readPage
            // The bottom menu draws over the source-page tip.
            val menu = reader.binding.readLlBottomMenu
            val tip = find(menu.parent as android.view.View, android.widget.TextView::class.java) { it.text.startsWith("原网页") }!!
            // A child with a lower index is drawn first, so the menu paints over the tip.
            assertTrue((menu.parent as android.view.ViewGroup).indexOfChild(tip) < (menu.parent as android.view.ViewGroup).indexOfChild(menu))
            page.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, page.width * 0.9f, page.height / 2f, 0))
            page.dispatchTouchEvent(MotionEvent.obtain(0, 10, MotionEvent.ACTION_UP, page.width * 0.9f, page.height / 2f, 0))
            shadowOf(Looper.getMainLooper()).idle()
            assertEquals(1, loader.pagePosition!!.index)
            reader.binding.readTvSetting.performClick()
            shadowOf(Looper.getMainLooper()).idle()
            val setting = find(reader.window.decorView, ReadSettingPopup::class.java)!!
            val size = loader.mTextSize
            setting.findViewById<android.view.View>(R.id.mTvFontPlus)!!.performClick()
            setting.findViewById<android.view.View>(R.id.mRbSlide)!!.performClick()
            shadowOf(Looper.getMainLooper()).idle()
            // One press of the plus button raises the text size by exactly one, and the slide
            // radio switches the page mode.
            assertEquals(size + 1, loader.mTextSize)
            assertEquals(PageMode.SLIDE, loader.pageMode)
            setting.dismiss()
            reader.binding.readTvNightMode.performClick()
            shadowOf(Looper.getMainLooper()).idle()
            assertTrue(reader.nightMode)
            reader.binding.readTvChange.performClick()
            loopUntil { find(reader.window.decorView, ChangeNovelPopup::class.java) != null }
            // The shelf's copy is listed, and a refresh adds the source the site search finds, each with its last chapter.
            val popup = find(reader.window.decorView, ChangeNovelPopup::class.java)!!
            find(popup, androidx.appcompat.widget.AppCompatImageView::class.java)!!.performClick()
            val sources = find(popup, androidx.recyclerview.widget.RecyclerView::class.java)!!
            // Two rows are expected: the shelf's copy and the one the refresh found.
            loopUntil { sources.models?.size == 2 }
            assertTrue(sources.models!!.all { (it as DBBook).title == "The River Clerk" && it.chapters.size == 3 })
            // Choosing the site's copy leaves the book with that copy's chapters, once each.
            sources.measure(0, 0); sources.layout(0, 0, 1080, 1920)
            // Row 1 is the site's copy, listed after the shelf's copy at row 0.
            sources.findViewHolderForAdapterPosition(1)!!.itemView.findViewById<android.view.View>(R.id.item)!!.performClick()
            shadowOf(Looper.getMainLooper()).idle()
            assertEquals(listOf(3), LocalDataStore.bookBox2.all.map { it.chapters.size })
            // Three chapter rows in the whole store show that the switch replaced the old chapters
            // rather than adding to them.
            assertEquals(3, LocalDataStore.boxStore!!.boxFor(com.video.cotton.bean.novel.DBBookChapter::class.java).count())

            // Handed over without its chapters, the reader lists the stored book's own, not another book's too.
            LocalDataStore.boxStore!!.boxFor(com.video.cotton.bean.novel.DBBookChapter::class.java)
                .put(com.video.cotton.bean.novel.DBBookChapter(title = "Another book, chapter 1"))
            // The posted DBBook carries the stored book's id, URL, title and source but no
            // chapters, so the reader must find the chapters in the store.
            val stored = LocalDataStore.bookBox2.all.single()
            com.jeremyliao.liveeventbus.LiveEventBus.get(DBBook::class.java)
                .post(DBBook(bookId = stored.bookId, bookUrl = stored.bookUrl, title = stored.title, sourceName = stored.sourceName))
            val again = Robolectric.buildActivity(NovelReadActivity::class.java, Intent(detail, NovelReadActivity::class.java)).setup().get()
            loopUntil { again.pageLoader!!.isReady() }
            // Three, not four: the extra chapter stored without a book is left out.
            assertEquals(3, again.binding.readRecycler.models!!.size)
        } finally {
            site.stop()
        }
    }
}
