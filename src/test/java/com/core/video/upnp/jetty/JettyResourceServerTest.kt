/*
 * Starts a JettyResourceServer and fetches a file by its absolute path over HTTP: a full GET, a
 * byte range, a missing file, and a file outside the served folders. The server is stopped in
 * finally, so it does not outlive the test even when an assertion fails.
 */
package com.core.video.upnp.jetty

import com.core.video.help.PlayerInitializer.Play
import okhttp3.OkHttpClient
import okhttp3.Request
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.io.File

@RunWith(RobolectricTestRunner::class)
class JettyResourceServerTest {
    @Test
    fun servesLocalFileWithRanges() {
        // The values cycle 0 to 96, so a range served from the wrong offset would not match.
        val data = ByteArray(10_000) { (it % 97).toByte() }
        // Only the play cache and the downloads are served: a download is, a file elsewhere is not.
        val file = File(Play.downloadPath, "cast.mp4").apply { parentFile!!.mkdirs(); writeBytes(data) }
        val outside = File.createTempFile("cast", ".mp4").apply { writeBytes(data) }
        // The port is read back through localPort rather than fixed, so the test does not depend
        // on any set port being free.
        val server = JettyResourceServer(0)
        server.startIfNotRunning()
        try {
            val deadline = System.currentTimeMillis() + 10_000
            // The server is polled for isRunning every 20 ms for up to 10 s before any request is
            // sent.
            while (!server.isRunning && System.currentTimeMillis() < deadline) Thread.sleep(20)
            val url = "http://127.0.0.1:${server.localPort}${file.absolutePath}"
            val client = OkHttpClient()
            client.newCall(Request.Builder().url(url).build()).execute().use {
                assertEquals(200, it.code)
                assertArrayEquals(data, it.body!!.bytes())
            }
            // An HTTP range includes both ends, so 100-199 is 100 bytes. copyOfRange excludes its
            // end index, which is why it takes 200.
            client.newCall(Request.Builder().url(url).header("Range", "bytes=100-199").build()).execute().use {
                assertEquals(206, it.code)
                assertArrayEquals(data.copyOfRange(100, 200), it.body!!.bytes())
            }
            client.newCall(Request.Builder().url("$url.missing").build()).execute().use {
                assertEquals(404, it.code)
            }
            client.newCall(Request.Builder().url("http://127.0.0.1:${server.localPort}${outside.absolutePath}").build()).execute().use {
                assertEquals(404, it.code)
            }
        } finally {
            server.stopIfRunning()
        }
    }
}
