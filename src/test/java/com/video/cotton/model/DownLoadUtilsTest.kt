/*
 * Exercises DownLoadUtils end to end under Robolectric. Tasks point at a local ApiServer or a
 * MockWebServer, addTasks starts them, and loopUntil polls until they reach state 7. The saved
 * files are then compared byte for byte with what the server serves. The first test also replays
 * the downloaded playlist through the LocalProxyServer singleton and resets it in finally. The
 * second pauses and resumes a download through DownActivity's list. The third round-trips
 * AppUtils' AES helpers under a key set as a system property.
 */
package com.video.cotton.model

import android.content.Intent
import app.util4.AppUtils
import com.video.cotton.loopUntil
import android.os.Looper
import com.drake.statelayout.Status
import com.core.video.cache.LocalProxyServer
import com.video.cotton.bean.DBDownVideo
import com.video.cotton.bean.DBSeries
import com.video.cotton.ui.DownActivity
import kotlinx.coroutines.runBlocking
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okio.Buffer
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import server.ApiServer
import java.io.File
import java.net.URL
import java.nio.file.Paths
import java.time.Duration
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
class DownLoadUtilsTest {

    /**
     * Builds a task whose taskId is the video id plus "-0" and whose one source is url; the tests
     * later poll downState, localUrl and stateName on this same instance after handing it to
     * addTasks.
     */
    private fun task(id: String, url: String) = DBDownVideo(videoId = id, taskId = "$id-0", title = id).apply {
        dbSourceList.add(DBSeries(seriesUrl = url))
    }

    /**
     * Synchronous GET with a fresh OkHttpClient returning the whole body; use closes the response,
     * and the !! makes a bodiless reply fail the test.
     */
    private fun fetch(url: String) = OkHttpClient().newCall(Request.Builder().url(url).build()).execute().use { it.body!!.bytes() }

    @Test
    fun downloadsM3u8AndMp4AndPlaysTheM3u8ThroughTheLocalProxy() {
        // Port 0 lets the server take any free port, read back through port().
        val server = ApiServer(Paths.get("stubs/server/data.json")).start(0)
        try {
            val base = "http://localhost:${server.port()}"
            val hls = task("d101", "$base/media/101-1.m3u8")
            val mp4 = task("d102", "$base/media/102-1.mp4")
            // 下载 on one episode, then 全部下载 while it runs.
            DownLoadUtils.addTasks(listOf(hls), true)
            // The second call lists hls again next to mp4 while hls already runs, and both are
            // still expected to reach state 7 below.
            DownLoadUtils.addTasks(listOf(hls, mp4), true)
            // Polls, with a limit of 20 passed to loopUntil, until both tasks report state 7.
            loopUntil(20) { hls.downState == 7 && mp4.downState == 7 }
            assertArrayEquals(fetch("$base/media/102-1.mp4"), File(mp4.localUrl).readBytes())

            // FullScreenActivity asks the proxy for the downloaded playlist the same way.
            val proxyUrl = runBlocking { LocalProxyServer.getInstance().getLocalProxyUrl(hls.localUrl) }
            val text = String(fetch(proxyUrl))
            // Takes the first URI="..." attribute of the proxied playlist and resolves it against
            // the proxy URL; those bytes must equal the origin's init.mp4.
            val init = Regex("URI=\"([^\"]+)\"").find(text)!!.groupValues[1]
            assertArrayEquals(fetch("$base/media/init.mp4"), fetch(URL(URL(proxyUrl), init).toString()))
            // Media lines are those neither blank nor starting with #; the proxied and origin
            // playlists must list as many, in the same order, so zip pairs each local entry with
            // its remote one.
            val lines = text.lines().filter { it.isNotBlank() && !it.startsWith("#") }
            val origin = String(fetch("$base/media/101-1.m3u8")).lines().filter { it.isNotBlank() && !it.startsWith("#") }
            assertEquals(origin.size, lines.size)
            // Each entry is resolved against its own playlist's URL, so relative and absolute
            // entries both work, and each pair must serve identical bytes.
            lines.zip(origin).forEach { (local, remote) ->
                assertArrayEquals(fetch(URL(URL("$base/media/101-1.m3u8"), remote).toString()), fetch(URL(URL(proxyUrl), local).toString()))
            }
        } finally {
            // Runs whether or not the assertions passed, so the process-wide proxy is reset before
            // the server goes away.
            LocalProxyServer.getInstance().reset()
            server.stop()
        }
    }

    @Test
    fun pausedDownloadShowsPausedAndFinishesWhenResumed() {
        // A 96 KiB body whose bytes cycle through 0..255 via toByte's wrap-around; at 8 KiB per
        // 200 ms it needs 12 × 200 ms = 2.4 s, leaving time to pause mid-transfer.
        val body = ByteArray(96 * 1024) { it.toByte() }
        val origin = MockWebServer()
        // Two replies are queued: one for the request the pause cuts off, one for the resumed
        // download.
        repeat(2) { origin.enqueue(MockResponse().setBody(Buffer().write(body)).throttleBody(8 * 1024, 200, TimeUnit.MILLISECONDS)) }
        origin.start()
        try {
            val item = task("p1", origin.url("/p1.mp4").toString())
            DownLoadUtils.addTasks(listOf(item), true)
            // The videoId extra "p1" matches the task's id, so the screen lists this one task.
            val intent = Intent(RuntimeEnvironment.getApplication(), DownActivity::class.java).putExtra("videoId", "p1")
            val screen = Robolectric.buildActivity(DownActivity::class.java, intent).setup().get().binding
            val list = screen.recordRecycler
            // Lays the list out at 1080×1920 so position 0 has a view holder, then clicks that
            // row; the first click pauses and the second resumes.
            val tap = {
                list.measure(0, 0); list.layout(0, 0, 1080, 1920)
                list.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
            }
            // The details leave the loading view for their list.
            loopUntil(20) { origin.requestCount == 1 && list.adapter?.itemCount == 1 && screen.recordRefresh.status == Status.CONTENT }
            // Tapped only once the first request has reached the server and the list shows its
            // single row.
            tap()
            // The running request ends at once (its body takes 2.4 s), so the task leaves the downloads.
            loopUntil(1) { DownLoadUtils.downloadingTasks.isEmpty() }
            // Out of downloadingTasks, the task names its state "已暂停".
            assertEquals("已暂停", item.stateName)
            // The pause ends the running request at once; a tap after the list's click throttle resumes.
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1))
            tap()
            // The resumed download is served by the second queued reply and must end in state 7
            // holding the whole body.
            loopUntil(20) { item.downState == 7 }
            assertArrayEquals(body, File(item.localUrl).readBytes())
        } finally {
            origin.shutdown()
        }
    }

    @Test
    fun requestKeyEncryptedWithoutAnIvDecryptsAgain() {
        // A content key without its IV part ("key+"): the m3u8 request key the app encrypts reads back.
        System.setProperty("cotton.api.key", "0123456789abcdef+")
        try {
            val json = """{"timestamp":1,"url":"http://a/1.m3u8"}"""
            // Encrypting and then decrypting with the same second argument must give back the JSON
            // unchanged; the property is cleared in finally so the key does not carry into other
            // tests.
            assertEquals(json, AppUtils.decryptAes(AppUtils.encryptAes(json, ""), ""))
        } finally {
            System.clearProperty("cotton.api.key")
        }
    }
}
