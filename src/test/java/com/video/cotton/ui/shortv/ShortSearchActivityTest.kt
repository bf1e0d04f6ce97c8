/*
 * Tests the short-drama search and player against a local ApiServer serving
 * stubs/server/data.json. withDramas sets up the network and the drama SDK, runs the test body,
 * and then resets the global state; each test runs inside it. The first test searches by parts of
 * titles and follows a tapped result to ShortPlayActivity. The second plays a free episode and a
 * locked one, then reads the drama history back from the SDK.
 */
package com.video.cotton.ui.shortv

import android.content.Intent
import app.data.callback.DramaFetchCallback
import com.video.cotton.loopUntil
import android.os.Looper
import android.view.View
import com.bytedance.sdk.djx.DJXSdk
import com.core.engine.Engine
import com.drake.brv.utils.models
import com.video.cotton.App
import com.video.cotton.bean.SearchContentData
import com.video.cotton.model.Api
import com.video.cotton.ui.MainViewModel
import com.ybioqcn.nkg.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import server.ApiServer
import java.nio.file.Paths
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class ShortSearchActivityTest {

    /**
     * Sets the key, the server address and the host list before initNet and loadConfig run, and
     * waits for the drama SDK to start before running the body; the finally block resets these
     * globals and stops the server even when the body fails.
     */
    private fun withDramas(test: () -> Unit) {
        System.setProperty("cotton.api.key", host.Launch.randomKey())
        // Port 0 picks a free port; the same address goes to the drama SDK property and to the API
        // host list.
        val server = ApiServer(Paths.get("stubs/server/data.json")).start(0)
        System.setProperty("djx.server", "http://localhost:${server.port()}")
        try {
            Api.hostList = arrayListOf("http://localhost:${server.port()}")
            Engine.host = ""
            App.instance.initNet()
            // The config names an ad app; the ad SDK's start starts the drama SDK.
            MainViewModel().loadConfig()
            loopUntil { DJXSdk.isStartSuccess() }
            test()
        } finally {
            Api.hostList = arrayListOf()
            Api.jKey = ""
            System.clearProperty("djx.server")
            System.clearProperty("cotton.api.key")
            server.stop()
        }
    }

    @Test
    fun searchFindsDramasByPartOfTheTitleAndOpensOne() = withDramas {
        val activity = Robolectric.buildActivity(ShortSearchActivity::class.java).setup().get()
        val b = activity.binding
        // Gives null while the adapter has no models, so null means not yet searched, and null or
        // empty after a search means no hits.
        val titles = { b.recyclerContent.models?.map { (it as SearchContentData.SearchContentDataItem).title } }
        Thread.sleep(600) // the search button takes one click per 500 ms
        b.editQuery.setText("千金")
        b.tvSearch.performClick()
        // Both titles that contain the query come back, in the order the server gives them.
        loopUntil { titles() != null }
        assertEquals(listOf("归来的千金", "重生之千金归位"), titles())

        Thread.sleep(600)
        b.editQuery.setText("xyzzy")
        b.tvSearch.performClick()
        loopUntil { titles().isNullOrEmpty() }

        Thread.sleep(600)
        b.editQuery.setText("神医")
        b.tvSearch.performClick()
        loopUntil { titles() == listOf("山村小神医") }
        b.recyclerContent.measure(0, 0); b.recyclerContent.layout(0, 0, 1080, 1920)
        b.recyclerContent.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<View>(R.id.ll_item)!!.performClick()
        // (Started on its own, the screen is first covered by the hot-start splash.)
        val started = ArrayList<Intent>()
        // Each pass drains every intent started so far into started, because the splash screen can
        // be started before the play screen or along with it.
        loopUntil {
            generateSequence { shadowOf(activity).nextStartedActivity }.forEach { started.add(it) }
            started.any { it.component?.className == ShortPlayActivity::class.java.name }
        }
        // The last play intent is checked; it carries the tapped drama's id as a long extra.
        assertEquals(9004L, started.last { it.component?.className == ShortPlayActivity::class.java.name }.getLongExtra("id", 0))
    }

    @Test
    fun anOpenedDramaPlaysIntoTheHistoryWhileALockedEpisodeDoesNot() = withDramas {
        var head = ""
        // Asks for one history entry, idles so the callback runs, and returns it as id:index; head
        // keeps its last value if nothing is called back.
        val played = { DJXSdk.service().getDramaHistory(1, 1, DramaFetchCallback { head = "${it.id}:${it.index}" }); shadowOf(Looper.getMainLooper()).idle(); head }
        val play = { id: Long, index: Int ->
            val intent = Intent(App.instance, ShortPlayActivity::class.java).putExtra("id", id).putExtra("index", index)
            Robolectric.buildActivity(ShortPlayActivity::class.java, intent).setup().get()
        }
        play(9002L, 2)
        // The drama goes into the history once its player plays the episode.
        loopUntil { played() == "9002:2" }
        // Episode 4 comes after the free episodes, so the screen shows it as locked.
        val locked = play(9001L, 4) // past the 3 free episodes; the app's unlock ad never fills
        val shown = { text: String -> ArrayList<View>().also { locked.window.decorView.findViewsWithText(it, text, View.FIND_VIEWS_WITH_TEXT) }.isNotEmpty() }
        loopUntil { shown("第4集") && shown("未解锁") }
        // A second of idle gives the locked screen time to write to the history if it did so at
        // all.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        // The newest history entry is still drama 9002, so the locked drama was not added.
        assertTrue(played().startsWith("9002:"))
    }
}
