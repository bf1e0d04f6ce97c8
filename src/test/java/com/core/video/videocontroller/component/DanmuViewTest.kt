/*
 * Loads a four-entry danmaku XML file into a laid-out DanmuView, lets the main looper finish the
 * load, then seeks to two seconds and checks which entries are shown. A keyword added to the
 * shared PlayerInitializer.Danmu list hides one entry. The list is cleared at the end so later
 * tests start without that keyword.
 */
package com.core.video.videocontroller.component

import android.view.View
import com.core.video.help.PlayerInitializer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowLooper
import java.io.File

@RunWith(RobolectricTestRunner::class)
class DanmuViewTest {
    @Test
    fun loadsDanmakuListAndShowsThoseDue() {
        PlayerInitializer.Danmu.keywords.add("spoiler")
        val file = File.createTempFile("danmu", ".xml")
        // The first field of each p attribute is the time in seconds. Entries at 0.5, 1.0 and 1.2
        // fall before the 2000 ms seek, and the one at 30.0 falls after it.
        file.writeText(
            """<?xml version="1.0" encoding="utf-8"?><i>
            <d p="0.5,1,25,16777215,1700000000,0,0,0">first</d>
            <d p="1.0,5,25,16711680,1700000001,0,0,0">on top</d>
            <d p="1.2,1,25,16777215,1700000002,0,0,0">a spoiler here</d>
            <d p="30.0,4,25,65280,1700000003,0,0,0">later</d>
            </i>"""
        )
        val view = DanmuView(RuntimeEnvironment.getApplication())
        // The view gets an exact 1280×720 size so that danmakus have an area to be placed in.
        view.measure(View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY))
        view.layout(0, 0, 1280, 720)

        view.loadDanmakuFile(file.absolutePath)
        // The file is loaded through posted work, and idling the main looper runs that work before
        // the checks.
        ShadowLooper.idleMainLooper()

        assertTrue(view.t())
        // All four entries are held, including the filtered one, so the keyword hides entries from
        // display rather than dropping them at load.
        assertEquals(4, view.c!!.drawTask!!.danmakus.size)
        view.seekTo(2000)
        view.layoutFrame()
        // the keyword filter hides the third, the fourth is not due yet
        assertEquals(listOf("first", "on top"), view.shownDanmakus.map { it.text.toString() })
        // A danmaku the user sends joins the loaded ones.
        view.sendDanmu(com.core.video.bean.SendDanmuBean(color = "#FFFFFF", text = "mine", type = "1"))
        // The sent danmaku is added to the same list, raising the count from four to five.
        assertEquals(5, view.c!!.drawTask!!.danmakus.size)
        PlayerInitializer.Danmu.keywords.clear()
    }
}
