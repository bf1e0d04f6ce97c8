package util

import android.content.res.Resources
import android.util.TypedValue
import net.braretro.NetConfig
import java.io.File

/**
 * Book chapter cache (files/book_cache/<bookId>/<chapterId>.txt) and the short ids it is keyed by.
 */
object BookStore {
    private const val CACHE_DIR = "book_cache"

    /** This process's name once read from /proc, kept for later calls. */
    @JvmStatic
    var processName: String? = null

    /** The middle 16 characters of the text's MD5 hex. */
    @JvmStatic
    fun md5Key16(text: String): String = HashUtils.hash(text).substring(8, 24)

    @JvmStatic
    fun strToMd5By16(text: String): String = md5Key16(text)

    /** Id of a local file, from its path. */
    @JvmStatic
    fun toId(path: String): String = md5Key16(path)

    /** Id of a chapter, from its url. */
    @JvmStatic
    fun getChapterId(url: String): String = md5Key16(url)

    private fun chapterFile(bookId: String, chapterId: String): File =
        File(File(File(NetConfig.app.filesDir, CACHE_DIR), bookId), "$chapterId.txt")

    /** The file holding a chapter's text; its folder is made when missing. */
    @JvmStatic
    fun getBookFile(bookId: String, chapterId: String): File =
        chapterFile(bookId, chapterId).also { it.parentFile?.mkdirs() }

    @JvmStatic
    fun hasBookContent(bookId: String, chapterId: String): Boolean =
        chapterFile(bookId, chapterId).let { it.isFile && it.length() > 0 }

    @JvmStatic
    fun isChapterCached(bookId: String, chapterId: String): Boolean = hasBookContent(bookId, chapterId)

    /** Pixels of the given dp on this display. */
    @JvmStatic
    fun toPx(dp: Int): Int = TypedValue.applyDimension(
        TypedValue.COMPLEX_UNIT_DIP, dp.toFloat(), Resources.getSystem().displayMetrics
    ).toInt()

    @JvmStatic
    fun compareValues(a: Int, b: Int): Int = a.compareTo(b)
}
