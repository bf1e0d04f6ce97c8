package codec

/**
 * Playlists that are not plain text are served encoded by the source; no decoder is part of this
 * build, so the text is handed back as it came (and yields no segments).
 */
object ContentDecoder {
    @JvmStatic
    fun decode(text: String, key: String): String = text
}
