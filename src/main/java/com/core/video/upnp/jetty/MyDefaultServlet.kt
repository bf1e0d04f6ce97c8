package com.core.video.upnp.jetty

import org.eclipse.jetty.http.MimeTypes
import org.eclipse.jetty.server.ResourceCache
import org.eclipse.jetty.server.handler.ContextHandler
import org.eclipse.jetty.servlet.DefaultServlet
import org.eclipse.jetty.util.URIUtil
import org.eclipse.jetty.util.log.Log
import org.eclipse.jetty.util.log.Logger
import java.util.Enumeration
import javax.servlet.ServletContext

/**
 * Jetty's file servlet with the settings a subclass's own doGet needs: read from the servlet's init
 * parameters ("pathInfoOnly", "gzip", "etags", "redirectWelcome", all off by default). It keeps no
 * resource cache, so each request looks its resource up with getResource.
 */
open class MyDefaultServlet : DefaultServlet() {
    protected lateinit var _servletContext: ServletContext
    protected lateinit var _contextHandler: ContextHandler
    protected lateinit var _mimeTypes: MimeTypes
    protected var _cache: ResourceCache? = null
    protected var _pathInfoOnly = false
    protected var _gzip = false
    protected var _etags = false
    protected var _redirectWelcome = false

    override fun init() {
        super.init()
        _servletContext = servletContext
        _contextHandler = initContextHandler(_servletContext)
        _mimeTypes = _contextHandler.mimeTypes
        _pathInfoOnly = initBoolean("pathInfoOnly")
        _gzip = initBoolean("gzip")
        _etags = initBoolean("etags")
        _redirectWelcome = initBoolean("redirectWelcome")
    }

    private fun initBoolean(name: String): Boolean {
        val value = getInitParameter(name) ?: return false
        return value.startsWith("t", true) || value.startsWith("y", true) || value.startsWith("1")
    }

    /** Whether the request asked for byte ranges. */
    protected fun hasDefinedRange(ranges: Enumeration<String>?): Boolean = ranges != null && ranges.hasMoreElements()

    /** The path of the first welcome file of the context found in the directory [pathInContext]. */
    protected fun getWelcomeFile(pathInContext: String): String? {
        val welcomes = _contextHandler.welcomeFiles ?: return null
        for (welcome in welcomes) {
            val path = URIUtil.addPaths(pathInContext, welcome)
            val resource = getResource(path)
            if (resource != null && resource.exists()) return path
        }
        return null
    }

    companion object {
        @JvmStatic
        protected val LOG: Logger = Log.getLogger(MyDefaultServlet::class.java)
    }
}
