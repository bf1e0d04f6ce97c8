package m3u8

import java.net.URL

/**
 * A parsed media playlist: its source [url], the request [headers] it was fetched with and its
 * [segments] in play order.
 */
class M3U8Playlist @JvmOverloads constructor(
    var url: String = "",
    var uycut: Boolean = false,
    var expireTime: Long = 0,
) {
    val headers: MutableMap<String, String> = mutableMapOf()
    val segments: MutableList<M3U8Segment> = mutableListOf()
    var targetDuration = 0
    var version = 0
    var mediaSequence = 0

    val tsList: List<M3U8Segment> get() = segments
    val tsCount: Int get() = segments.size

    /** Port of the source address, 0 when the playlist has no http(s) source to proxy. */
    fun getPort(): Int = try {
        val u = URL(url)
        if (u.protocol != "http" && u.protocol != "https") 0 else if (u.port != -1) u.port else u.defaultPort
    } catch (e: Exception) {
        0
    }
}
