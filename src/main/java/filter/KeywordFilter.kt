/*
 * Hides any danmaku whose text contains one of the stored keywords; the match is case-sensitive.
 */
package filter

import model.BaseDanmaku

/** Hides danmaku whose text contains one of the keywords. */
class KeywordFilter : DanmakuFilter {
    private val keywords = mutableListOf<String>()

    fun addKeyword(keyword: String) {
        // Empty and duplicate keywords are skipped, since an empty one would match every text.
        if (keyword.isNotEmpty() && keyword !in keywords) keywords.add(keyword)
    }

    fun clear() = keywords.clear()

    override fun filter(danmaku: BaseDanmaku): Boolean {
        val text = danmaku.text.toString()
        return keywords.any { text.contains(it) }
    }
}
