package com.video.cotton.ui.novel.local

import android.os.Environment
import com.video.cotton.loopUntil
import android.os.Looper
import app.cotton.storage.LocalDataStore
import com.drake.brv.utils.models
import com.jeremyliao.liveeventbus.LiveEventBus
import com.video.cotton.bean.novel.FileTxtBean
import com.video.cotton.bean.novel.DBBook
import com.video.cotton.ui.novel.read.NovelReadActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.io.File

/** A .txt of the phone's storage, ticked on the 手机文件 page, goes on the shelf and reads. */
@RunWith(RobolectricTestRunner::class)
class LocalImportTest {

    @Test
    fun importsTxtFromPhoneFilesAndReadsIt() {
        val root = Environment.getExternalStorageDirectory().apply { mkdirs() }
        File(root, "harbor.txt").writeText("第一章 开端\n" + (1..30).joinToString("\n") { "$it 港口的灯一盏盏亮起来。" })
        val activity = Robolectric.buildActivity(LocalActivity::class.java).setup().get()
        activity.binding.viewPager.currentItem = 1
        loopUntil { activity.supportFragmentManager.fragments.any { it is SystemFragment && it.isResumed } }
        val list = (activity.supportFragmentManager.fragments.first { it is SystemFragment } as SystemFragment).binding.recyclerView
        loopUntil { list.models?.any { (it as FileTxtBean).mFile?.name == "harbor.txt" } == true }
        list.measure(0, 0); list.layout(0, 0, 1080, 1920)
        val row = list.models!!.indexOfFirst { (it as FileTxtBean).mFile?.name == "harbor.txt" }
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1))
        list.findViewHolderForAdapterPosition(row)!!.itemView.performClick()
        loopUntil { (list.models!![row] as FileTxtBean).fileCheck }
        activity.binding.tvCount.performClick()
        loopUntil { LocalDataStore.bookBox2.all.any { it.title == "harbor" && it.isLocal } }

        LiveEventBus.get(DBBook::class.java).post(LocalDataStore.bookBox2.all.first())
        val reader = Robolectric.buildActivity(NovelReadActivity::class.java).setup().get()
        loopUntil { reader.pageLoader!!.isReady() }
        assertEquals("第一章 开端", reader.pageLoader!!.pagePosition!!.lines[0])
    }
}
