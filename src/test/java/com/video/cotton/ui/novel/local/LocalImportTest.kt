/*
 * Tests the local-file import. Files are written under Robolectric's external storage directory,
 * LocalActivity's second pager page (the SystemFragment) lists them, and the test ticks rows and
 * confirms through tvCount. The first test follows the imported book onto the novel shelf and into
 * NovelReadActivity. The second checks where the folder list is scrolled as it goes into a folder,
 * back up, and while a book is ticked. Both poll with loopUntil until the lists and stored books
 * reach the expected state.
 */
package com.video.cotton.ui.novel.local

import android.os.Environment
import com.video.cotton.loopUntil
import android.os.Looper
import android.view.View
import app.cotton.storage.LocalDataStore
import com.drake.brv.utils.models
import com.video.cotton.bean.novel.FileTxtBean
import com.video.cotton.bean.novel.DBBook
import com.video.cotton.ui.novel.NovelActivity
import com.video.cotton.ui.novel.read.NovelReadActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import java.io.File

/** A .txt of the phone's storage, ticked on the 手机文件 page, goes on the shelf and reads. */
@RunWith(RobolectricTestRunner::class)
class LocalImportTest {

    @Test
    fun importsTxtFromPhoneFilesAndReadsIt() {
        val root = Environment.getExternalStorageDirectory().apply { mkdirs() }
        // The first line is a chapter heading and thirty numbered lines follow it, so the reader's
        // first page starts with that heading, as asserted at the end.
        File(root, "harbor.txt").writeText("第一章 开端\n" + (1..30).joinToString("\n") { "$it 港口的灯一盏盏亮起来。" })
        val activity = Robolectric.buildActivity(LocalActivity::class.java).setup().get()
        // Pager page 1 is the phone-files page that holds SystemFragment.
        activity.binding.viewPager.currentItem = 1
        loopUntil { activity.supportFragmentManager.fragments.any { it is SystemFragment && it.isResumed } }
        val list = (activity.supportFragmentManager.fragments.first { it is SystemFragment } as SystemFragment).binding.recyclerView
        loopUntil { list.models?.any { (it as FileTxtBean).mFile?.name == "harbor.txt" } == true }
        list.measure(0, 0); list.layout(0, 0, 1080, 1920)
        // The row is looked up by file name, because other entries of the storage root may be
        // listed before it.
        val row = list.models!!.indexOfFirst { (it as FileTxtBean).mFile?.name == "harbor.txt" }
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1))
        list.findViewHolderForAdapterPosition(row)!!.itemView.performClick()
        // A tap only ticks the file; the import itself runs when tvCount is clicked.
        loopUntil { (list.models!![row] as FileTxtBean).fileCheck }
        activity.binding.tvCount.performClick()
        // The imported book is stored under the file name without .txt and is marked local.
        loopUntil { LocalDataStore.bookBox2.all.any { it.title == "harbor" && it.isLocal } }

        // On the shelf, an online book waits for the unlock as on its details page; the local one opens.
        LocalDataStore.bookBox2.put(DBBook(bookId = "n9", bookUrl = "http://example.invalid/n9", title = "Online"))
        val shelf = Robolectric.buildActivity(NovelActivity::class.java).setup().get()
        val books = shelf.binding.recyclerView
        loopUntil { books.models?.size == 2 }
        books.measure(0, 0); books.layout(0, 0, 1080, 1920)
        val tapBook = { title: String -> books.findViewHolderForAdapterPosition(books.models!!.indexOfFirst { (it as DBBook).title == title })!!.itemView.performClick() }
        tapBook("Online")
        assertEquals("特权功能需解锁后使用", ShadowToast.getTextOfLatestToast())
        // Drains the started intents and returns the first one for NovelReadActivity, or null when
        // none was started; since it drains the queue, each call sees only intents started after
        // the last call.
        val opened = { generateSequence { shadowOf(shelf).nextStartedActivity }.firstOrNull { it.component?.className == NovelReadActivity::class.java.name } }
        // The online book only shows the unlock toast, so no reader intent was started.
        assertNull(opened())
        tapBook("harbor")
        val reader = Robolectric.buildActivity(NovelReadActivity::class.java, opened()).setup().get()
        loopUntil { reader.pageLoader!!.isReady() }
        assertEquals("第一章 开端", reader.pageLoader!!.pagePosition!!.lines[0])
    }

    @Test
    fun goingUpRestoresTheFolderScrollAndTicksKeepIt() {
        val root = Environment.getExternalStorageDirectory().apply { mkdirs() }
        // Four folders of ten .txt files each plus twenty .txt files at the root give 24 rows at
        // the root, and each folder opens to 10 rows.
        for (i in 1..4) File(root, "d%02d".format(i)).apply { mkdirs(); for (k in 1..10) File(this, "in$k.txt").writeText("第一章\n$k") }
        for (i in 1..20) File(root, "t%02d.txt".format(i)).writeText("第一章\n$i")
        val activity = Robolectric.buildActivity(LocalActivity::class.java).setup().get()
        activity.binding.viewPager.currentItem = 1
        loopUntil { activity.supportFragmentManager.fragments.any { it is SystemFragment && it.isResumed } }
        val fragment = activity.supportFragmentManager.fragments.first { it is SystemFragment } as SystemFragment
        val list = fragment.binding.recyclerView
        // At 600 pixels high the list shows only part of the 24 rows, so it can scroll and its
        // scroll offset means something.
        val layout = {
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1))
            list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(600, View.MeasureSpec.EXACTLY))
            list.layout(0, 0, 1080, 600)
        }
        // Pairs each laid-out child view with the file name of the row it is bound to.
        val shown = { (0 until list.childCount).map { list.getChildAt(it) to (list.models!![list.getChildAdapterPosition(list.getChildAt(it))] as FileTxtBean).mFile!!.name } }
        // Lays the list out first, so the named row's view is current before it is clicked.
        val tap = { name: String ->
            layout()
            shown().first { it.second == name }.first.performClick()
        }
        loopUntil { list.models?.size == 24 }
        layout()
        list.scrollBy(0, 300)
        assertTrue(list.computeVerticalScrollOffset() > 0)
        val first = { (list.layoutManager as androidx.recyclerview.widget.LinearLayoutManager).findFirstVisibleItemPosition() }
        val top = first()
        // Both names are taken from the rows visible after the 300-pixel scroll, so they can only
        // be found again if that scroll is kept.
        val folder = shown().last { !it.second.endsWith(".txt") }.second
        val book = shown().first { it.second.endsWith(".txt") }.second
        // A folder opens at its top; back up, the parent shows the rows it showed.
        tap(folder)
        loopUntil { list.models?.size == 10 }
        layout()
        assertEquals(0, list.computeVerticalScrollOffset())
        // Clicking the title goes up one folder.
        fragment.binding.tvTitle.performClick()
        loopUntil { list.models?.size == 24 }
        layout()
        // The first visible position is compared rather than the pixel offset, because the parent
        // must show the same rows as before.
        assertEquals(top, first())
        val offset = list.computeVerticalScrollOffset()
        // Ticking a book there leaves the list where it is.
        repeat(2) {
            tap(book)
            layout()
            assertEquals(offset, list.computeVerticalScrollOffset())
        }
    }
}
