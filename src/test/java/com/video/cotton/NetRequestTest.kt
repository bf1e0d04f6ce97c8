/*
 * Sends Get and Post requests through the Net library to a MockWebServer set as NetConfig.baseUrl,
 * decoding the answers with the app's ResponseConverter. Each request runs in a scope coroutine
 * whose finally sets a flag, and loopUntil runs the main looper until that flag is set. The first
 * test checks the query string and the parsed data field. The second checks that a business error
 * and an HTTP 500 become ResponseException and ServerResponseException, and that
 * RegisterErrorHandler shows each message as a toast.
 */
package com.video.cotton

import android.os.Looper
import app.util3.ResponseConverter
import com.drake.net.Get
import com.drake.net.Post
import com.drake.net.exception.ResponseException
import com.drake.net.exception.ServerResponseException
import com.drake.net.utils.scope
import com.video.cotton.bean.Empty2Bean
import com.video.cotton.bean.MemberAccountData
import com.video.cotton.ui.RegisterErrorHandler
import net.braretro.NetConfig
import okhttp3.OkHttpClient
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

/** Requests of the app's API through Get/Post and the app's ResponseConverter, against a local server. */
@RunWith(RobolectricTestRunner::class)
class NetRequestTest {

    /**
     * JUnit creates a new test instance for each test, so each test gets its own server and
     * response queue.
     */
    private val server = MockWebServer()

    @Before
    fun setUp() {
        server.start()
        NetConfig.app = RuntimeEnvironment.getApplication()
        NetConfig.baseUrl = server.url("/").toString()
        // A new OkHttpClient per test keeps connections from carrying over between servers.
        NetConfig.httpClient = OkHttpClient()
    }

    @After
    fun tearDown() = server.shutdown()

    @Test
    fun getParsesTheDataFieldOfASuccessfulAnswer() {
        server.enqueue(MockResponse().setBody(
            """{"code":"0","message":"","data":{"count":1,"page_count":1,"list":[{"id":7,"username":"ann"}]}}"""))
        var data: MemberAccountData? = null
        var ended = false
        scope {
            data = Get<MemberAccountData>("/api/Memberaccount/page") {
                param("page", 2)
                converter = ResponseConverter()
            }.await()
        }.finally { ended = true }
        // The test waits up to 10 s for the coroutine to end, whether it succeeds or fails.
        loopUntil(10) { ended }

        // For Get, the param is sent in the query string.
        assertEquals("/api/Memberaccount/page?page=2", server.takeRequest().path)
        assertEquals(7, data!!.list.single().id)
        assertEquals("ann", data!!.list.single().username)
    }

    @Test
    fun failuresReachTheAppsErrorHandler() {
        // A business error (code other than "0") and a server error, each shown by the handler.
        server.enqueue(MockResponse().setBody("""{"code":"2","message":"邮箱已注册"}"""))
        // The server hands out queued responses in order: the first Post gets the business error
        // and the second gets this 500.
        server.enqueue(MockResponse().setResponseCode(500).setBody("oops"))
        val errors = mutableListOf<Throwable>()
        // Each round resets its own flag, so the wait in one round cannot be satisfied by the
        // other.
        repeat(2) {
            var ended = false
            scope {
                Post<Empty2Bean>("/api/Register/email") {
                    param("email", "a@b.c")
                    converter = ResponseConverter()
                }.await()
            }.catch {
                errors += it
                // The handler is called inside catch, with the scope as its receiver and the
                // caught error.
                RegisterErrorHandler(this, it)
            }.finally { ended = true }
            loopUntil(10) { ended }
            // The latest toast must carry the current error's message, which is checked in each
            // round.
            assertEquals(errors.last().message, ShadowToast.getTextOfLatestToast())
        }

        // The first Post's body is form-encoded, so '@' is sent as %40.
        assertEquals("email=a%40b.c", server.takeRequest().body.readUtf8())
        assertTrue(errors[0] is ResponseException)
        assertEquals("邮箱已注册", errors[0].message)
        assertTrue(errors[1] is ServerResponseException)
    }
}
