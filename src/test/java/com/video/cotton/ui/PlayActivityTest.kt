/*
 * Checks the play side of the app against an ApiServer started on a free port before each test and
 * set as both the API and the danmaku host, with a fresh random key in cotton.api.key. One test
 * plays an HLS series and an MP4 in a bare VideoView and checks the state order and a 60-second
 * duration. Another sends a danmaku and reloads until the written file holds it. The largest
 * drives PlayActivity through a local parse endpoint, full screen, the episode popup, danmaku
 * settings and comments. The last two open the play screen from a topic row and from a live
 * channel.
 */
package com.video.cotton.ui

import android.content.Intent
import com.video.cotton.loopUntil
import android.os.Looper
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import com.core.engine.Engine
import com.core.video.bean.SendDanmuBean
import com.core.video.bean.SniffBean
import com.core.video.videoplayer.player.BaseVideoView
import com.core.video.videoplayer.player.VideoView
import com.drake.brv.utils.models
import com.drake.net.utils.scope
import com.sun.net.httpserver.HttpServer
import com.video.cotton.App
import com.video.cotton.bean.Parse
import com.video.cotton.model.Api
import com.ybioqcn.nkg.R
import java.io.File
import java.net.InetSocketAddress
import java.nio.file.Paths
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

/** What the play screen gets from the API server stand-in (its media, danmaku, details and comments), and the live page that opens it. */
@RunWith(RobolectricTestRunner::class)
class PlayActivityTest {

    private lateinit var server: ApiServer
    /**
     * Recomputed on each read from the running server's port.
     */
    private val base get() = "http://localhost:${server.port()}"

    @Before
    fun setUp() {
        // The key is set before the server starts and before initNet runs, and tearDown clears it.
        System.setProperty("cotton.api.key", host.Launch.randomKey())
        server = ApiServer(Paths.get("stubs/server/data.json")).start(0)
        // Both host lists point at the local server, and Engine's own hosts are blanked before
        // initNet is called with these values.
        Api.hostList = arrayListOf(base)
        Api.dmHostList = arrayListOf(base)
        Engine.host = ""
        Engine.dmHost = ""
        App.instance.initNet()
    }

    @After
    fun tearDown() {
        server.stop()
        System.clearProperty("cotton.api.key")
    }

    @Test
    fun standInSeriesPlaysThroughTheAppsPlayer() {
        // A plain AppCompatActivity hosts a bare VideoView, so no screen logic takes part in this
        // test.
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val videoView = VideoView(activity)
        activity.setContentView(videoView)
        // Every state change is recorded, and the duration is captured at the moment playback
        // begins.
        val states = mutableListOf<Int>()
        var durationWhenPlaying = 0L
        videoView.addOnStateChangeListener(object : BaseVideoView.SimpleOnStateChangeListener() {
            override fun onPlayStateChanged(playState: Int) {
                states += playState
                if (playState == BaseVideoView.STATE_PLAYING) durationWhenPlaying = videoView.duration
            }
        })
        // A series as PlayActivity starts it (through the app's local proxy), then video 102's progressive MP4.
        for (url in listOf("$base/media/201-1.m3u8", "$base/media/102-1.mp4")) {
            // Cleared for each URL so each medium's sequence is judged on its own.
            states.clear()
            videoView.startPlay(SniffBean(url = url, type = "exo"), 0, 0, false, null)
            // Polls, with a limit of 30, until a completed state appears.
            loopUntil(30) { BaseVideoView.STATE_PLAYBACK_COMPLETED in states }
            // Buffering between the segments may come in between.
            assertEquals(url, listOf(BaseVideoView.STATE_PREPARING, BaseVideoView.STATE_PREPARED, BaseVideoView.STATE_PLAYING),
                states.dropWhile { it == BaseVideoView.STATE_IDLE }.take(3))
            // The whole list is the failure message, so a failing run shows where an error
            // entered.
            assertTrue(states.toString(), BaseVideoView.STATE_ERROR !in states)
            // Both media must report 60000 ms when they start playing.
            assertEquals(url, 60000L, durationWhenPlaying)
        }
        videoView.release()
    }

    @Test
    fun sentDanmakuComesBackOnTheNextLoad() {
        Api.isDanMu = true
        val model = SendDanMuViewModel(App.instance)
        // Sent for player "201-0" at time 1500.0; the next load must bring the text back.
        model.sendDanMu(SendDanmuBean(player = "201-0", text = "hello harbor", time = 1500.0))
        // The load writes the series' danmaku file anew from the server's list.
        val sent = { model.danMuPath.value?.let { File(it).readText().contains("hello harbor") } == true }
        // Guards against starting a second loadDanMu while one runs. Each poll starts a new load
        // only if none is running and the text is still missing, so a send that reaches the server
        // after one load is picked up by the next.
        var loading = false
        loopUntil(30) {
            if (!loading && !sent()) {
                loading = true
                scope { loadDanMu("201-0", model) }.finally { loading = false }
            }
            sent()
        }
    }

    @Test
    @org.robolectric.annotation.GraphicsMode(org.robolectric.annotation.GraphicsMode.Mode.NATIVE)
    fun detailsHandTheParsedAddressToThePlayerAndListComments() {
        // A parse line of the video's player: it answers the play address in its "url" field.
        val parser = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0)
        // Echoes the raw query after "url=" back as {"url": ...}, so the parsed address is exactly
        // the one the app sent.
        parser.createContext("/parse") { ex ->
            val body = """{"url":"${ex.requestURI.rawQuery.substringAfter("url=")}"}""".toByteArray()
            ex.sendResponseHeaders(200, body.size.toLong())
            ex.responseBody.use { it.write(body) }
        }
        parser.start()
        try {
            // The video's address is appended after "?url=", and play_prop "url" names the JSON
            // field the answer is read from.
            Api.ApiList.add(Parse(play_key = "local", url = "http://127.0.0.1:${parser.address.port}/parse?url=", play_prop = "url"))
            val intent = Intent(RuntimeEnvironment.getApplication(), PlayActivity::class.java)
                .putExtra("videoId", "101").putExtra("title", "Harbor Lights")
            val activity = Robolectric.buildActivity(PlayActivity::class.java, intent).setup().get()
            // Scoped to the activity, so this is the DetailsViewModel the screen itself uses.
            val model = ViewModelProvider(activity)[DetailsViewModel::class.java]
            val states = mutableListOf<Int>()
            activity.binding.videoView.addOnStateChangeListener(object : BaseVideoView.SimpleOnStateChangeListener() {
                override fun onPlayStateChanged(playState: Int) { states += playState }
            })
            loopUntil(30) { model.playUrl.value != null }
            // Passed through the echoing parser unchanged, the address is the server's own
            // playlist for video 101.
            assertEquals("http://localhost:${server.port()}/media/101-1.m3u8", model.playUrl.value!!.url)
            // The one parse entry must be marked as the selected one.
            assertTrue(Api.ApiList.single().selectParse)
            loopUntil(30) { BaseVideoView.STATE_PLAYING in states }
            // With the controls hidden, the thin bar at the bottom follows the playback.
            val bottomBar = activity.findViewById<android.widget.ProgressBar>(R.id.bottom_progress)!!
            loopUntil(30) { bottomBar.progress > 0 }
            // The controller's 全屏 enters full screen; with the bars shown it covers no other control.
            val decor = activity.window.decorView as android.view.ViewGroup
            // Flattens the view tree depth-first, each parent before its children.
            fun views(v: android.view.View): List<android.view.View> = listOf(v) + ((v as? android.view.ViewGroup)?.let { g -> (0 until g.childCount).flatMap { views(g.getChildAt(it)) } } ?: emptyList())
            // The view's bounds in window coordinates, so views in different parents can be
            // compared.
            fun rect(v: android.view.View) = IntArray(2).also { v.getLocationInWindow(it) }.let { android.graphics.Rect(it[0], it[1], it[0] + v.width, it[1] + v.height) }
            // single fails unless exactly one TextView has this id.
            val toggle = views(decor).single { it.id == R.id.fullscreen && it is android.widget.TextView }
            toggle.performClick()
            shadowOf(Looper.getMainLooper()).idle()
            assertTrue(activity.binding.videoView.isFullScreen)
            val controller = views(decor).single { it is com.core.video.videocontroller.StandardVideoController }
            // A tap at (100,100), with up 50 ms after down, brings up the controls; the 500 ms
            // idle lets them show.
            controller.dispatchTouchEvent(android.view.MotionEvent.obtain(0, 0, android.view.MotionEvent.ACTION_DOWN, 100f, 100f, 0))
            controller.dispatchTouchEvent(android.view.MotionEvent.obtain(0, 50, android.view.MotionEvent.ACTION_UP, 100f, 100f, 0))
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(500))
            assertTrue(views(decor).any { (it as? android.widget.TextView)?.text == "画中画" && it.isShown })
            // No shown, clickable leaf view other than the toggle may overlap the toggle's bounds.
            assertTrue(views(decor).none { it !== toggle && it !is android.view.ViewGroup && it.isShown && it.hasOnClickListeners() && android.graphics.Rect.intersects(rect(it), rect(toggle)) })
            // 选集 of the full-screen controls lists the episodes in a popup at the right, each title on one line.
            activity.findViewById<android.view.View>(R.id.select_works)!!.performClick()
            shadowOf(Looper.getMainLooper()).idle()
            // The popup is looked up as the decor view's last child.
            val episodes = decor.getChildAt(decor.childCount - 1).findViewById<RecyclerView>(R.id.recycler_series)!!
            assertEquals(1, episodes.models?.size)
            val title = views(episodes).single { it is com.hjq.shape.view.ShapeTextView } as android.widget.TextView
            // The measured title must fit the width left after both paddings, so it is neither
            // wrapped nor cut.
            assertTrue(title.paint.measureText(title.text.toString()) <= title.width - title.totalPaddingLeft - title.totalPaddingRight)
            // The danmaku settings: the stroke bar sets the stroke width and leaves the speed alone.
            val speed = com.core.video.help.PlayerInitializer.Danmu.speed
            activity.findViewById<android.view.View>(R.id.iv_dm_setting)!!.performClick()
            shadowOf(Looper.getMainLooper()).idle()
            // The stroke bar gets a value derived from the speed, e.g. speed 10 gives 10 / 2 + 1 =
            // 6; strokeWidth must take that value and speed must be unchanged.
            decor.getChildAt(decor.childCount - 1).findViewById<android.widget.SeekBar>(R.id.danmu_stoke_sb)!!.progress = speed / 2 + 1
            assertEquals(speed / 2 + 1, com.core.video.help.PlayerInitializer.Danmu.strokeWidth)
            assertEquals(speed, com.core.video.help.PlayerInitializer.Danmu.speed)

            // The comments under the details: the notice first, then the server's list.
            val comments = activity.findViewById<RecyclerView>(R.id.recycler_comment)!!
            loopUntil(30) { !comments.models.isNullOrEmpty() }
            // Row 0 is the notice, with user name "系统公告", ahead of the server's comments.
            assertEquals("系统公告", (comments.models!![0] as com.video.cotton.bean.Comment).user_name)

            // A comment posted while logged out: the server's refusal is what the user reads.
            Api.userinfo = com.video.cotton.bean.Userinfo()
            // Opens the comment input; idling lets it attach before its field is looked up.
            activity.findViewById<android.view.View>(R.id.ll_comment)!!.performClick()
            shadowOf(Looper.getMainLooper()).idle()
            activity.window.decorView.findViewById<android.widget.EditText>(R.id.edit_comment)!!.setText("nice film")
            activity.window.decorView.findViewById<android.view.View>(R.id.tv_send)!!.performClick()
            // Asked among all shown toasts: the single episode may end meanwhile with a toast of its own.
            loopUntil(30) { org.robolectric.shadows.ShadowToast.showedToast("请先登录") }
        } finally {
            // Stops the parser without delay and empties Api.ApiList, so the added Parse does not
            // remain in that shared list.
            parser.stop(0)
            Api.ApiList.clear()
        }
    }

    @Test
    fun topicRowOpensThePlayScreen() {
        val intent = Intent(RuntimeEnvironment.getApplication(), TopicDetailsActivity::class.java)
            .putExtra("topic", com.video.cotton.bean.Topic(topic_id = "1", topic_name = "Stories by the sea", count = 2))
        val activity = Robolectric.buildActivity(TopicDetailsActivity::class.java, intent).setup().get()
        val list = activity.binding.recyclerTopicDetails
        loopUntil(30) { !list.models.isNullOrEmpty() }
        // Laid out at a phone's size, the rows under the topic's header take the space left.
        val root = activity.window.decorView
        // Measured exactly at 1080×1920 so the rows get real sizes and position 0 has a view
        // holder to click.
        root.measure(android.view.View.MeasureSpec.makeMeasureSpec(1080, android.view.View.MeasureSpec.EXACTLY),
            android.view.View.MeasureSpec.makeMeasureSpec(1920, android.view.View.MeasureSpec.EXACTLY))
        root.layout(0, 0, 1080, 1920)
        list.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<android.view.View>(R.id.item)!!.performClick()
        // Intent of the activity the row click started.
        val next = shadowOf(activity).nextStartedActivity
        assertEquals(PlayActivity::class.java.name, next.component?.className)
        assertEquals("101", next.getStringExtra("videoId"))
        // A row without a score still shows one.
        assertTrue(com.video.cotton.bean.TopicDetail().getVod_score().endsWith(".0"))
    }

    @Test
    fun livePageListsChannelsAndOpensOne() {
        val activity = Robolectric.buildActivity(LiveActivity::class.java).setup().get()
        loopUntil(30) { activity.findViewById<RecyclerView>(R.id.rv_live)?.models?.isNotEmpty() == true }
        val list = activity.findViewById<RecyclerView>(R.id.rv_live)!!
        list.measure(0, 0); list.layout(0, 0, 1080, 1920)
        list.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<android.view.View>(R.id.item)!!.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // Drains every started intent, then takes the last one bound for PlayActivity, so other
        // activities started on the way do not matter.
        val started = generateSequence { shadowOf(activity).nextStartedActivity }.toList()
        val next = started.last { it.component?.className == PlayActivity::class.java.name }
        // The first channel's row must open video "70211".
        assertEquals("70211", next.getStringExtra("videoId"))
    }
}
