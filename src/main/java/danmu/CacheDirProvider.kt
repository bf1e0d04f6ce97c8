package danmu

import app.core.AppHolder
import java.io.File

/** Folders of the player's cache under the app's cache dir. */
object CacheDirProvider {
    /** Cached HLS playlists and segments served by the local proxy. */
    @JvmStatic
    fun getCacheDir(): String = dir("m3u8")

    /** Keys and init sections fetched while parsing a playlist. */
    @JvmStatic
    fun getDirectory(): String = dir("m3u8_keys")

    private fun dir(name: String): String {
        val file = File(AppHolder.application.cacheDir, name)
        if (!file.exists()) file.mkdirs()
        return file.absolutePath
    }
}
