package com.video.cotton

import android.os.Looper
import android.view.View
import com.video.cotton.model.Api
import com.video.cotton.ui.FirstActivity
import com.ybioqcn.nkg.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class StartTest {

    /**
     * First start: the privacy terms are asked once, and agreeing goes on. No API host answers
     * here, so the failed config load must still lead to the main screen.
     */
    @Test
    fun launcherLeadsToMainScreenWithItsPages() {
        val first = Robolectric.buildActivity(FirstActivity::class.java).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        assertNull(shadowOf(first).nextStartedActivity)
        first.window.decorView.findViewById<View>(R.id.tv_ok)!!.performClick()
        assertTrue(Api.isPrivacy2)
        val end = System.currentTimeMillis() + 30_000
        var next = shadowOf(first).nextStartedActivity
        while (next == null && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(50)
            next = shadowOf(first).nextStartedActivity
        }
        assertEquals(MainActivity::class.java.name, next?.component?.className)

        val main = Robolectric.buildActivity(MainActivity::class.java, next).setup().get()
        val nav = main.binding.bottomNavigation
        assertEquals(listOf(R.id.menu_home, R.id.menu_topic, R.id.menu_find, R.id.menu_mine),
            (0 until nav.menu.size()).map { nav.menu.getItem(it).itemId })
        nav.selectedItemId = R.id.menu_mine
        assertEquals(3, main.binding.mainPager.currentItem)
        nav.selectedItemId = R.id.menu_home
        assertEquals(0, main.binding.mainPager.currentItem)
    }
}
