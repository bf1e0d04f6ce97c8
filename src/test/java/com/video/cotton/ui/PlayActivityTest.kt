package com.video.cotton.ui

import android.os.Looper
import androidx.appcompat.app.AppCompatActivity
import com.core.engine.Engine
import com.core.video.bean.SendDanmuBean
import com.core.video.bean.SniffBean
import com.core.video.videoplayer.player.BaseVideoView
import com.core.video.videoplayer.player.VideoView
import com.drake.net.utils.scope
import com.video.cotton.App
import com.video.cotton.model.Api
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import server.ApiServer
import java.io.File
import java.nio.file.Paths

/** What the play screen gets from the API server stand-in: its media and its danmaku. */
@RunWith(RobolectricTestRunner::class)
class PlayActivityTest {

    private lateinit var server: ApiServer
    private val base get() = "http://localhost:${server.port()}"

    @Before
    fun setUp() {
        System.setProperty("cotton.api.key", host.Launch.randomKey())
        server = ApiServer(Paths.get("stubs/server/data.json")).start(0)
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

    /** Runs the main looper until [done] or 30 s have passed. */
    private fun loopUntil(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 30_000
        var ok = false
        while (!ok && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(10))
            Thread.sleep(5)
            ok = done()
        }
        assertTrue("timed out", ok)
    }

    @Test
    fun standInSeriesPlaysThroughTheAppsPlayer() {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val videoView = VideoView(activity)
        activity.setContentView(videoView)
        val states = mutableListOf<Int>()
        var durationWhenPlaying = 0L
        videoView.addOnStateChangeListener(object : BaseVideoView.SimpleOnStateChangeListener() {
            override fun onPlayStateChanged(playState: Int) {
                states += playState
                if (playState == BaseVideoView.STATE_PLAYING) durationWhenPlaying = videoView.duration
            }
        })
        // A series as PlayActivity starts it: through the app's local proxy.
        videoView.startPlay(SniffBean(url = "$base/media/201-1.m3u8", type = "exo"), 0, 0, false, null)
        loopUntil { BaseVideoView.STATE_PLAYBACK_COMPLETED in states }
        // Buffering between the segments may come in between.
        assertEquals(listOf(BaseVideoView.STATE_PREPARING, BaseVideoView.STATE_PREPARED, BaseVideoView.STATE_PLAYING),
            states.take(3))
        assertTrue(states.toString(), BaseVideoView.STATE_ERROR !in states)
        assertEquals(6000L, durationWhenPlaying)
        videoView.release()
    }

    @Test
    fun sentDanmakuComesBackOnTheNextLoad() {
        Api.isDanMu = true
        val model = SendDanMuViewModel(App.instance)
        model.sendDanMu(SendDanmuBean(player = "201-0", text = "hello harbor", time = 1500.0))
        // The load writes the series' danmaku file anew from the server's list.
        val sent = { model.danMuPath.value?.let { File(it).readText().contains("hello harbor") } == true }
        var loading = false
        loopUntil {
            if (!loading && !sent()) {
                loading = true
                scope { loadDanMu("201-0", model) }.finally { loading = false }
            }
            sent()
        }
    }
}
