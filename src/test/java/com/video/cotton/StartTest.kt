package com.video.cotton

import android.os.Looper
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.core.engine.Engine
import com.drake.brv.utils.models
import com.video.cotton.bean.NGBean
import com.video.cotton.bean.VideoData
import com.video.cotton.fragment.NovelFragment
import com.video.cotton.model.Api
import com.video.cotton.ui.FirstActivity
import com.video.cotton.ui.PrivacyActivity
import com.ybioqcn.nkg.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import server.ApiServer
import java.nio.file.Paths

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
        // The terms' 《隐私政策》 link opens the policy page that ships with the app.
        val terms = first.window.decorView.findViewById<android.widget.TextView>(R.id.tvPrivacy)!!.text as android.text.Spanned
        terms.getSpans(0, terms.length, android.text.style.ClickableSpan::class.java)
            .first { terms.subSequence(terms.getSpanStart(it), terms.getSpanEnd(it)).toString() == "《隐私政策》" }.onClick(first.window.decorView)
        val policy = Robolectric.buildActivity(PrivacyActivity::class.java, shadowOf(first).nextStartedActivity).setup().get()
        val page = (policy.findViewById<android.view.ViewGroup>(R.id.web_content)!!.getChildAt(0) as android.webkit.WebView).url!!
        assertTrue(policy.assets.open(page.removePrefix("file:///android_asset/")).reader().readText().contains("<h2>隐私政策</h2>"))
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

    /**
     * Second start, with the API host stored and the content key set: the home page shows the
     * server's sections as tabs and the first tab's list, decrypted with the shared key, and the
     * novel tab its books.
     */
    @Test
    fun homePageListsTheServersContent() {
        System.setProperty("cotton.api.key", host.Launch.randomKey())
        val server = ApiServer(Paths.get("stubs/server/data.json")).start(0)
        try {
            Api.hostList = arrayListOf("http://localhost:${server.port()}")
            Engine.host = ""
            App.instance.initNet()
            val first = Robolectric.buildActivity(FirstActivity::class.java).setup().get()
            first.window.decorView.findViewById<View>(R.id.tv_ok)!!.performClick()
            var next: android.content.Intent? = null
            loopUntil(30) { next = shadowOf(first).nextStartedActivity; next != null }
            val main = Robolectric.buildActivity(MainActivity::class.java, next).setup().get()
            var list: RecyclerView? = null
            loopUntil(30) {
                list = main.findViewById(R.id.home_recycler)
                !list?.models.isNullOrEmpty()
            }
            // The config's distributor key is the one the server seals with: a hot start keeps the open screens.
            assertEquals(System.getProperty("cotton.api.key")!!.substringBefore('+'), Api.jKey)
            val splash = Robolectric.buildActivity(com.video.cotton.ui.SplashHotActivity::class.java).setup().get()
            loopUntil { splash.isFinishing }
            assertTrue(!main.isFinishing && shadowOf(splash).nextStartedActivity == null)
            val titles = list!!.models!!.map { (it as VideoData).title }
            assertTrue(titles.toString(), "Mountain School" in titles && "Harbor Lights" in titles)

            // The novel tab (the server's sections: 推荐, 电影, 电视剧, 小说, 漫画): its page list
            // stands beside a banner, and takes the books.
            main.findViewById<ViewPager2>(R.id.home_pager)!!.currentItem = 3
            var books: List<Any?>? = null
            loopUntil(30) {
                val novel = main.supportFragmentManager.fragments.flatMap { it.childFragmentManager.fragments }
                    .firstOrNull { it is NovelFragment && it.view != null }
                books = novel?.view?.findViewById<RecyclerView>(R.id.recycler_type)?.models
                !books.isNullOrEmpty()
            }
            assertTrue(books.toString(), books!!.any { (it as? NGBean.Content.Model)?.title == "The River Clerk" })
        } finally {
            // The app's stored values live on in this sandbox: the other start begins afresh.
            Api.isPrivacy = false
            Api.hostList = arrayListOf()
            Api.jKey = ""
            server.stop()
            System.clearProperty("cotton.api.key")
        }
    }

}
