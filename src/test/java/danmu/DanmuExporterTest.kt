/*
 * Round-trips a danmaku list: DanmuExporter.saveDanmu writes it to a file, and
 * DanmuView.loadDanmakuFile parses that file back, with AppHolder.application set first. The
 * parsed items are read from the view's draw task and checked for text, time and color.
 */
package danmu

import android.graphics.Color
import android.view.View
import app.core.AppHolder
import com.core.video.bean.DanmuBean
import com.core.video.videocontroller.component.DanmuView
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowLooper

@RunWith(RobolectricTestRunner::class)
class DanmuExporterTest {
    @Test
    fun savedDanmuListLoadsIntoThePlayersDanmakuView() {
        val app = RuntimeEnvironment.getApplication()
        AppHolder.application = app
        val list = DanmuBean(
            listOf(
                DanmuBean.Danmu(color = "#FF0000", text = "hello", type = "1", videotime = 0.5, time = 1700000000),
                DanmuBean.Danmu(color = "bad", text = "world", type = "1", videotime = 1.0, time = 1700000001),
            )
        )
        val path = DanmuExporter.saveDanmu(list, "ep 1.xml")!!
        // The space in the requested file name becomes an underscore in the saved path.
        assertEquals("ep_1.xml", path.substringAfterLast('/'))

        val view = DanmuView(app)
        // The view gets a fixed 1280x720 size and layout before the file is loaded.
        view.measure(View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY))
        view.layout(0, 0, 1280, 720)
        view.loadDanmakuFile(path)
        // Idles the main looper so the posted load work finishes before the draw task is read.
        ShadowLooper.idleMainLooper()

        // Sorting by time gives a fixed order for the checks below.
        val danmakus = view.c!!.drawTask!!.danmakus.sortedBy { it.time }
        assertEquals(listOf("hello", "world"), danmakus.map { it.text.toString() })
        // videotime is in seconds and comes back in milliseconds: 0.5 gives 500 and 1.0 gives
        // 1000.
        assertEquals(listOf(500L, 1000L), danmakus.map { it.time })
        // an unreadable color is written as white
        assertEquals(listOf(0xFF0000 or Color.BLACK, 0xFFFFFF or Color.BLACK), danmakus.map { it.textColor })
    }
}
