package render

/** Shared text measurements, cleared when the text scale changes. */
object TextCacheStuffer {
    @JvmField
    val heightCache: MutableMap<Float, Float> = HashMap()
}
