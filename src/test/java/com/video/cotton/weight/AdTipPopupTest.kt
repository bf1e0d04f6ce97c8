/*
 * Shows AdTipPopup over a bare AppCompatActivity twice: with 3 and agree, then with 0 and cancel.
 * The agreed counter counts callback runs, so its staying at 1 after cancel shows cancel skips the
 * callback.
 */
package com.video.cotton.weight

import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import com.ybioqcn.nkg.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class AdTipPopupTest {

    @Test
    fun opensOverTheActivityWithItsTipAndDismisses() {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        var agreed = 0

        // Agree runs the callback, then closes the popup.
        val unlock = AdTipPopup(activity, 3) { agreed++ }
        unlock.show()
        assertTrue(unlock.isShow)
        // The popup attaches to the activity's decor view, and the null parent checked after agree
        // shows it detaches on dismiss.
        assertEquals(activity.window.decorView, unlock.parent)
        val tip = unlock.popupImplView.findViewById<TextView>(R.id.tv_tip)!!
        assertEquals("更多剧集需看1次视频广告解锁5集视频", tip.text.toString())
        // Clicking agree runs the callback and closes the popup, so isShow turns false.
        unlock.popupImplView.findViewById<TextView>(R.id.tv_agree)!!.performClick()
        assertEquals(1, agreed)
        assertFalse(unlock.isShow)
        assertNull(unlock.parent)

        // Cancel closes it without the callback.
        val download = AdTipPopup(activity, 0) { agreed++ }
        download.show()
        // With 0 the tip is the download text, not the unlock text shown for 3.
        assertEquals("为了您能持续不断的观看，需在您观看一段广告后下载视频",
            download.popupImplView.findViewById<TextView>(R.id.tv_tip)!!.text.toString())
        download.popupImplView.findViewById<TextView>(R.id.tv_cancel)!!.performClick()
        assertEquals(1, agreed)
        assertTrue(download.isDismiss)
    }
}
