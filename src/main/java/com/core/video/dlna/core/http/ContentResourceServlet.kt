/*
 * Serves files through Jetty's default servlet only when the request path names an existing file
 * that LocalProxyServer.isInCacheDir accepts; any other path, or any thrown exception, yields no
 * resource.
 */
package com.core.video.dlna.core.http

import com.core.video.cache.LocalProxyServer
import org.eclipse.jetty.servlet.DefaultServlet
import org.eclipse.jetty.util.resource.Resource
import java.io.File

open class ContentResourceServlet : DefaultServlet() {

    final override fun getResource(pathInContext: String): Resource? {
        return try {
            var filePath: File? = File(pathInContext)
            if (!filePath!!.exists() || !LocalProxyServer.isInCacheDir(pathInContext)) {
                filePath = null
            }
            if (filePath != null) {
                Resource.newResource(filePath)
            } else null
        } catch (e: java.lang.Exception) {
            null
        }
    }

}
