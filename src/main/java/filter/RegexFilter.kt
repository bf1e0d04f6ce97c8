package filter

import model.BaseDanmaku

/** Hides danmaku whose text matches one of the patterns. */
class RegexFilter : DanmakuFilter {
    private val patterns = mutableListOf<Regex>()

    fun addRegex(pattern: String) {
        patterns.add(Regex(pattern))
    }

    fun clear() = patterns.clear()

    override fun filter(danmaku: BaseDanmaku): Boolean {
        val text = danmaku.text.toString()
        return patterns.any { it.containsMatchIn(text) }
    }
}
