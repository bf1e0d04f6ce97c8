package com.video.cotton.ui

import android.content.Intent
import android.os.Looper
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import com.core.engine.Engine
import com.drake.brv.utils.models
import com.sun.net.httpserver.HttpServer
import com.video.cotton.App
import com.video.cotton.bean.Parse
import com.video.cotton.model.Api
import com.ybioqcn.nkg.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import server.ApiServer
import java.net.InetSocketAddress
import java.nio.file.Paths

/** The play screen against the API server stand-in, and the live page that opens it. */
@RunWith(RobolectricTestRunner::class)
class PlayActivityTest {
    private lateinit var server: ApiServer

    @Before
    fun start() {
        System.setProperty("cotton.api.key", host.Launch.randomKey())
        server = ApiServer(Paths.get("stubs/server/data.json")).start(0)
        Api.hostList = arrayListOf("http://localhost:${server.port()}")
        Engine.host = ""
        App.instance.initNet()
    }

    @After
    fun stop() {
        server.stop()
        System.clearProperty("cotton.api.key")
    }

    private fun loopUntil(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 20_000
        while (!done() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(20))
            Thread.sleep(5)
        }
        assertTrue("timed out", done())
    }

    @Test
    fun detailsHandTheParsedAddressToThePlayerAndListComments() {
        // A parse line of the video's player: it answers the play address in its "url" field.
        val parser = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0)
        parser.createContext("/parse") { ex ->
            val body = """{"url":"${ex.requestURI.rawQuery.substringAfter("url=")}"}""".toByteArray()
            ex.sendResponseHeaders(200, body.size.toLong())
            ex.responseBody.use { it.write(body) }
        }
        parser.start()
        try {
            Api.ApiList.add(Parse(play_key = "local", url = "http://127.0.0.1:${parser.address.port}/parse?url=", play_prop = "url"))
            val intent = Intent(RuntimeEnvironment.getApplication(), PlayActivity::class.java)
                .putExtra("videoId", "101").putExtra("title", "Harbor Lights")
            val activity = Robolectric.buildActivity(PlayActivity::class.java, intent).setup().get()
            val model = ViewModelProvider(activity)[DetailsViewModel::class.java]
            loopUntil { model.playUrl.value != null }
            assertEquals("http://localhost:${server.port()}/media/101-1.m3u8", model.playUrl.value!!.url)
            assertTrue(Api.ApiList.single().selectParse)

            // The comments under the details: the notice first, then the server's list.
            val comments = activity.findViewById<RecyclerView>(R.id.recycler_comment)!!
            loopUntil { !comments.models.isNullOrEmpty() }
            assertEquals("系统公告", (comments.models!![0] as com.video.cotton.bean.Comment).user_name)
        } finally {
            parser.stop(0)
            Api.ApiList.clear()
        }
    }

    @Test
    fun livePageListsChannelsAndOpensOne() {
        val activity = Robolectric.buildActivity(LiveActivity::class.java).setup().get()
        loopUntil { activity.findViewById<RecyclerView>(R.id.rv_live)?.models?.isNotEmpty() == true }
        val list = activity.findViewById<RecyclerView>(R.id.rv_live)!!
        list.measure(0, 0); list.layout(0, 0, 1080, 1920)
        // past the list's click throttle, which counts from the device's start
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1))
        list.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<android.view.View>(R.id.item)!!.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val started = generateSequence { shadowOf(activity).nextStartedActivity }.toList()
        val next = started.last { it.component?.className == PlayActivity::class.java.name }
        assertEquals("1", next.getStringExtra("videoId"))
    }
}
