/*
 * Serves an HLS playlist and its segments from a MockWebServer origin, parses the playlist with
 * M3U8Utils, then asks the LocalProxyServer singleton for a local URL and fetches everything
 * through it. The test checks that the rewritten playlist names no origin address, that each
 * segment arrives byte for byte, and that each proxied segment costs exactly one origin request.
 * It also checks that the header map given to parsing reaches the origin. After the test the proxy
 * singleton is reset and the origin shut down, so neither carries state into the next test.
 */
package com.core.video.cache

import app.core.AppHolder
import com.core.video.bean.SniffBean
import com.core.video.cache.hls.M3U8Utils
import kotlinx.coroutines.runBlocking
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okhttp3.mockwebserver.RecordedRequest
import okio.Buffer
import org.junit.After
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.net.URL

@RunWith(RobolectricTestRunner::class)
class LocalProxyServerTest {
    private val origin = MockWebServer()
    /**
     * The values run 0 to 250 and then wrap, so byte 251 is 0 again; a cut or shifted copy would
     * not match.
     */
    private val segment = ByteArray(3000) { (it % 251).toByte() }

    @After
    fun tearDown() {
        LocalProxyServer.getInstance().reset()
        origin.shutdown()
    }

    @Test
    fun servesPlaylistAndSegmentsFromItsOwnAddress() {
        AppHolder.application = RuntimeEnvironment.getApplication()
        origin.dispatcher = object : Dispatcher() {
            // The relative entry seg0.ts and the absolute /vod/seg1.ts both resolve under /vod/.
            // Every other path gets a 404, so a wrongly rewritten URL shows up as a failed fetch.
            override fun dispatch(request: RecordedRequest): MockResponse = when (request.path) {
                "/vod/index.m3u8" -> MockResponse().setBody(
                    "#EXTM3U\n#EXT-X-VERSION:3\n#EXT-X-TARGETDURATION:4\n#EXT-X-MEDIA-SEQUENCE:0\n" +
                        "#EXTINF:4.0,\nseg0.ts\n#EXTINF:3.5,\n/vod/seg1.ts\n#EXT-X-ENDLIST\n"
                )
                "/vod/clear.m3u8" -> MockResponse().setBody(
                    "#EXTM3U\n#EXT-X-TARGETDURATION:4\n#EXT-X-MEDIA-SEQUENCE:7\n#EXT-X-KEY:METHOD=NONE\n#EXTINF:4.0,\nseg0.ts\n#EXT-X-ENDLIST\n"
                )
                "/vod/seg0.ts", "/vod/seg1.ts" -> MockResponse().setBody(Buffer().write(segment))
                else -> MockResponse().setResponseCode(404)
            }
        }
        origin.start()
        val sniff = SniffBean(isM3u8 = true, url = origin.url("/vod/index.m3u8").toString())

        // The two EXTINF entries give tsCount 2. The Referer in this map is checked at the origin
        // at the end of the test.
        val playlist = M3U8Utils.parseNetworkM3u8Info(sniff, 0, mapOf("Referer" to "test"))
        assertEquals(2, playlist.tsCount)
        // A key tag with METHOD=NONE leaves the segments clear; the playlist keeps its own media sequence.
        val clear = M3U8Utils.parseNetworkM3u8Info(SniffBean(isM3u8 = true, url = origin.url("/vod/clear.m3u8").toString()), 0, emptyMap())
        assertEquals(1, clear.tsCount)
        assertEquals(7, clear.mediaSequence)
        // getProxyUrl is a suspend call, and runBlocking makes the test wait for the URL.
        val proxyUrl = runBlocking { LocalProxyServer.getInstance().getProxyUrl(playlist, 1) }
        assertTrue(proxyUrl, proxyUrl.startsWith("http://127.0.0.1:"))

        val client = OkHttpClient()
        val text = client.newCall(Request.Builder().url(proxyUrl).build()).execute().use { it.body!!.string() }
        // Segment URLs are the playlist lines that are neither blank nor tags starting with '#'.
        val segments = text.lines().filter { it.isNotBlank() && !it.startsWith("#") }
        assertEquals(2, segments.size)
        assertFalse(text, text.contains(origin.hostName + ":" + origin.port))

        // The origin request count is taken here, after the playlist requests, so the final check
        // counts only segment fetches.
        val requestsBefore = origin.requestCount
        for (line in segments) {
            // Resolving each line against the proxy URL handles both relative and absolute
            // entries, e.g. a bare name becomes a path on the proxy's host.
            val bytes = client.newCall(Request.Builder().url(URL(URL(proxyUrl), line)).build()).execute()
                .use { it.body!!.bytes() }
            assertArrayEquals(segment, bytes)
        }
        // One origin request per segment, two in all: the proxy did not fetch any segment twice.
        assertEquals(requestsBefore + 2, origin.requestCount)
        // takeRequest returns the earliest recorded request, which is the playlist fetch made
        // during parsing.
        assertEquals("test", origin.takeRequest().getHeader("Referer"))
    }
}
