/*
 * Reads the whole file once on a worker thread, records each chapter as a pair of byte offsets and
 * passes the list to the base class on the main thread. getChapterReader later seeks to those
 * offsets and decodes only that range. The charset picked during the split is kept in a field and
 * used by every later read.
 */
package com.lanrorex.novel.page

import android.os.Handler
import android.os.Looper
import com.lanrorex.novel.bean.NovelBean
import com.lanrorex.novel.bean.NovelTxtChapter
import java.io.BufferedReader
import java.io.File
import java.io.RandomAccessFile
import java.nio.ByteBuffer
import java.nio.charset.CharacterCodingException
import java.nio.charset.Charset
import java.nio.charset.CodingErrorAction

/**
 * A .txt book on the device ([NovelBean.bookUrl] is its path). Its chapters are found by their
 * title lines ("第…章" and the like) on a worker thread; each chapter is the byte range from the
 * line after its title to the next title. A file without such lines is cut into parts.
 */
class LocalPageLoader(pageView: PageView, novelBean: NovelBean) : PageLoader(pageView, novelBean) {

    private val file get() = File(novelBean.bookUrl)
    private var charset: Charset = Charsets.UTF_8

    override fun loadPage() {
        if (chapterListLoaded) return
        val main = Handler(Looper.getMainLooper())
        Thread {
            // A read or decode failure gives an empty list, which the base class shows as an empty
            // catalogue.
            val chapters = try { splitChapters(file) } catch (e: Exception) { ArrayList() }
            main.post {
                chapterList = chapters
                novelBean.bookChapterList = chapters
                onChapterListReady()
            }
        }.start()
    }

    override fun hasChapterData(chapter: NovelTxtChapter): Boolean = file.isFile

    override fun getChapterReader(chapter: NovelTxtChapter): BufferedReader? {
        if (!file.isFile) return null
        // Reads exactly end − start bytes from start and decodes them whole.
        val bytes = RandomAccessFile(file, "r").use { raf ->
            ByteArray((chapter.end - chapter.start).toInt()).also {
                raf.seek(chapter.start)
                raf.readFully(it)
            }
        }
        return String(bytes, charset).reader().buffered()
    }

    private fun splitChapters(file: File): MutableList<NovelTxtChapter> {
        val bytes = file.readBytes()
        charset = detectCharset(bytes)
        val chapters = ArrayList<NovelTxtChapter>()
        var lineStart = 0
        var preface = false
        while (lineStart < bytes.size) {
            var lineEnd = lineStart
            // The '\n' byte never occurs inside a multi-byte character in UTF-8 or GBK, so
            // splitting on it gives exact offsets.
            while (lineEnd < bytes.size && bytes[lineEnd] != '\n'.code.toByte()) lineEnd++
            val next = minOf(lineEnd + 1, bytes.size)
            val line = String(bytes, lineStart, lineEnd - lineStart, charset).removePrefix("\uFEFF").trim()
            // A title ends the previous chapter at the title's first byte and starts the new one
            // after its line. For example, a title at byte 100 with its '\n' at 120 ends the last
            // chapter at 100 and starts the next at 121.
            if (line.length <= MAX_TITLE && TITLE.matches(line)) {
                chapters.lastOrNull()?.end = lineStart.toLong()
                chapters.add(chapter(chapters.size, line, next.toLong()))
            } else if (chapters.isEmpty() && line.isNotEmpty() && !preface) {
                preface = true
                chapters.add(chapter(0, novelBean.title.ifEmpty { file.nameWithoutExtension }, 0))
            }
            lineStart = next
        }
        chapters.lastOrNull()?.end = bytes.size.toLong()
        // A single title or a lone preface counts as no titles here, so such a file over PART_SIZE
        // is cut into parts instead.
        if (chapters.size <= 1 && bytes.size > PART_SIZE) {
            // No title lines: parts of about PART_SIZE bytes, cut at line ends.
            chapters.clear()
            var start = 0
            while (start < bytes.size) {
                var end = minOf(start + PART_SIZE, bytes.size)
                // A part runs on to just past the next '\n', so it can exceed PART_SIZE by up to
                // one line.
                while (end < bytes.size && bytes[end - 1] != '\n'.code.toByte()) end++
                chapters.add(chapter(chapters.size, "\u7b2c${chapters.size + 1}\u8282", start.toLong()).also { it.end = end.toLong() })
                start = end
            }
        }
        return chapters
    }

    private fun chapter(pos: Int, title: String, start: Long) = NovelTxtChapter().also {
        it.bookId = novelBean.bookId
        it.title = title
        it.start = start
        it.end = start
        it.pos = pos
        it.id = pos.toString()
    }

    /** UTF-8 when the bytes decode as such (a BOM aside), else GBK. */
    private fun detectCharset(bytes: ByteArray): Charset = try {
        // Only the first 64 KB, cut at a line end, is checked, so a bad byte beyond that still
        // leaves UTF-8 chosen.
        Charsets.UTF_8.newDecoder()
            .onMalformedInput(CodingErrorAction.REPORT)
            .onUnmappableCharacter(CodingErrorAction.REPORT)
            .decode(ByteBuffer.wrap(bytes, 0, minOf(bytes.size, 64 * 1024).let { trimToLine(bytes, it) }))
        Charsets.UTF_8
    } catch (e: CharacterCodingException) {
        Charset.forName("GBK")
    }

    private fun trimToLine(bytes: ByteArray, len: Int): Int {
        if (len == bytes.size) return len
        var end = len
        // Cuts back to just after the last '\n', so a character split at the limit cannot fail the
        // check. For example, a newline at 65500 gives 65501.
        while (end > 0 && bytes[end - 1] != '\n'.code.toByte()) end--
        return if (end == 0) len else end
    }

    companion object {
        /**
         * Longer lines are never titles, so a body sentence that starts like a title does not
         * split a chapter.
         */
        private const val MAX_TITLE = 40
        private const val PART_SIZE = 20 * 1024
        private val TITLE = Regex(
            "^(\u7b2c[0-9\u96f6\u4e00\u4e8c\u4e09\u56db\u4e94\u516d\u4e03\u516b\u4e5d\u5341\u767e\u5343\u4e07\u4e24\u3007\uff10-\uff19]+" +
                "[\u7ae0\u8282\u56de\u5377\u96c6\u90e8\u7bc7].*|(?i:chapter)\\s*\\d+.*|\u5e8f\u7ae0.*|\u6954\u5b50.*)$"
        )
    }
}
