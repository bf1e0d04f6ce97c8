package com.core.video.upnp.jetty

import com.core.video.dlna.core.http.ContentResourceServlet
import org.eclipse.jetty.server.Server
import org.eclipse.jetty.server.nio.SelectChannelConnector
import org.eclipse.jetty.servlet.ServletContextHandler
import org.eclipse.jetty.servlet.ServletHolder
import kotlin.concurrent.thread

/**
 * The HTTP server a casting target fetches local media from: the path of a request is the path of
 * the file on this device, in the play cache or the downloads (with range requests, as Jetty's file
 * servlet answers them).
 */
class JettyResourceServer @JvmOverloads constructor(private val port: Int = PORT) {

    @Volatile
    private var server: Server? = null

    /** Port the server listens on, -1 while it is not started. */
    val localPort: Int
        get() = (server?.connectors?.firstOrNull() as? SelectChannelConnector)?.localPort ?: -1

    val isRunning: Boolean
        get() = server?.isStarted == true

    @Synchronized
    fun startIfNotRunning() {
        if (server != null) return
        val s = Server()
        s.addConnector(SelectChannelConnector().also { it.port = port })
        s.handler = ServletContextHandler(ServletContextHandler.NO_SESSIONS).apply {
            contextPath = "/"
            addServlet(ServletHolder(ContentResourceServlet()), "/*")
        }
        server = s
        thread(name = "JettyResourceServer", isDaemon = true) {
            try {
                s.start()
                s.join()
            } catch (e: Exception) {
                synchronized(this) { if (server === s) server = null }
            }
        }
    }

    @Synchronized
    fun stopIfRunning() {
        val s = server ?: return
        server = null
        try {
            s.stop()
        } catch (e: Exception) {
            // already stopped
        }
    }

    companion object {
        const val PORT = 57008
    }
}
