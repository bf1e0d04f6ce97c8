package com.core.video.dlna.core.http

import com.core.video.help.PlayerInitializer.Play
import danmu.CacheDirProvider
import org.eclipse.jetty.servlet.DefaultServlet
import org.eclipse.jetty.util.resource.Resource
import java.io.File

open class ContentResourceServlet : DefaultServlet() {

    final override fun getResource(pathInContext: String): Resource? {
        return try {
            var filePath: File? = File(pathInContext)
            if (!filePath!!.exists() || !isInMediaDir(filePath)) {
                filePath = null
            }
            if (filePath != null) {
                Resource.newResource(filePath)
            } else null
        } catch (e: java.lang.Exception) {
            null
        }
    }

    companion object {
        /** Only the play cache and the downloads are served; canonicalFile resolves "..". */
        @JvmStatic
        fun isInMediaDir(file: File): Boolean {
            val target = file.canonicalFile.toPath()
            return listOf(CacheDirProvider.getCacheDir(), Play.downloadPath).any {
                target.startsWith(File(it).canonicalFile.toPath())
            }
        }
    }
}
