package com.lanrorex.novel.page

import android.graphics.Canvas
import android.graphics.Paint
import android.text.TextPaint
import androidx.core.content.ContextCompat
import app.page.PagePosition
import app.setting.ReadSettingManager
import com.lanrorex.novel.bean.NovelBean
import com.lanrorex.novel.bean.NovelTxtChapter
import util.BookStore
import java.io.BufferedReader
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * Lays a book's chapters out into pages for the [PageView]'s size and the reading settings, turns
 * pages and chapters, draws the current page and keeps the reading position in [novelBean].
 * Subclasses supply the chapter list and each chapter's text.
 */
abstract class PageLoader(pageView: PageView, @JvmField val novelBean: NovelBean) {

    /** What the reading screen is told as the loader moves. */
    interface ChapterListener {
        fun onChaptersLoaded(chapterList: MutableList<NovelTxtChapter>?)
        fun onPageCountChanged(count: Int)
        fun onProgressChanged(pos: Int)
        fun onChapterSelected(pos: Int)
        /** [chapter]'s text is missing: fetch it (and the others of [requestChapters]), then [refresh]. */
        fun requestChapters(requestChapters: MutableList<NovelTxtChapter>, chapter: NovelTxtChapter)
    }

    var mPageView: PageView? = pageView
    val pageView: PageView? get() = mPageView

    val mSettingManager: ReadSettingManager = ReadSettingManager.getInstance()
    var pageMode: PageMode = mSettingManager.pageMode
    private var pageStyle: PageStyle = mSettingManager.pageStyle
    private var isNightMode = mSettingManager.isNightMode

    var chapterList: MutableList<NovelTxtChapter> = ArrayList()
    var chapterListLoaded = false
    val isChapterListPrepare: Boolean get() = chapterListLoaded
    var chapterListener: ChapterListener? = null
    var mErrorPageListener: ((Boolean) -> Unit)? = null

    var mStatus = STATUS_LOADING
    val status: Int get() = mStatus

    var mCurChapterPos = 0
    val chapterIndex: Int get() = mCurChapterPos
    var mCurPageList: List<PagePosition>? = null
    var mPrePageList: List<PagePosition>? = null
    var mNextPageList: List<PagePosition>? = null
    var mCurPage: PagePosition? = null
    var pagePosition: PagePosition?
        get() = mCurPage
        set(value) {
            mCurPage = value
            value?.let { chapterListener?.onProgressChanged(it.index) }
        }
    private var isChapterOpen = false

    var batteryLevel = 100

    val mTextPaint = TextPaint(Paint.ANTI_ALIAS_FLAG)
    val mTitlePaint = TextPaint(Paint.ANTI_ALIAS_FLAG).apply { isFakeBoldText = true }
    private val mTipPaint = TextPaint(Paint.ANTI_ALIAS_FLAG)
    private val mBgPaint = Paint()
    var mTextSize = 0
    var mTitleSize = 0
    private var mTextInterval = 0
    private var mTitleInterval = 0
    private var mTextPara = 0
    private var mTitlePara = 0

    private val mMarginWidth = BookStore.toPx(15)
    private val mMarginHeight = BookStore.toPx(28)
    private var mDisplayWidth = 0
    private var mDisplayHeight = 0
    private var mVisibleWidth = 0
    private var mVisibleHeight = 0

    init {
        setUpTextParams(mSettingManager.textSize)
        mTipPaint.textSize = BookStore.toPx(12).toFloat()
        applyColors()
        pageView.setPageMode(pageMode)
    }

    /** Sizes of the body and title text, their line and paragraph spacing, from a body size in px. */
    fun setUpTextParams(textSize: Int) {
        mTextSize = textSize
        mTitleSize = textSize + BookStore.toPx(4)
        mTextInterval = mTextSize / 2
        mTitleInterval = mTitleSize / 2
        mTextPara = mTextSize
        mTitlePara = mTitleSize
        mTextPaint.textSize = mTextSize.toFloat()
        mTitlePaint.textSize = mTitleSize.toFloat()
    }

    private fun applyColors() {
        val context = mPageView?.context ?: return
        val style = if (isNightMode) PageStyle.NIGHT else pageStyle
        val font = ContextCompat.getColor(context, style.fontColor)
        mTextPaint.color = font
        mTitlePaint.color = font
        mTipPaint.color = font
        mBgPaint.color = ContextCompat.getColor(context, style.bgColor)
    }

    fun setPageStyle(style: PageStyle) {
        if (style != PageStyle.NIGHT) {
            mSettingManager.pageStyle = style
            pageStyle = style
        }
        applyColors()
    }

    /** Switches night mode on or off and redraws. */
    fun v(isNight: Boolean) {
        isNightMode = isNight
        mSettingManager.isNightMode = isNight
        applyColors()
        refreshPage(false)
    }

    fun refreshPage(isUpdate: Boolean) {
        mPageView?.drawPage(isUpdate)
    }

    /** Called by the page view when it gets its size; lays the open chapter out again for it. */
    fun setDisplaySize(width: Int, height: Int) {
        mDisplayWidth = width
        mDisplayHeight = height
        mVisibleWidth = width - mMarginWidth * 2
        mVisibleHeight = height - mMarginHeight * 2
        mPrePageList = null
        mNextPageList = null
        if (isChapterOpen && mStatus == STATUS_FINISH) {
            val index = mCurPage?.index ?: 0
            loadPageList(mCurChapterPos)
            mCurPage = getPagePosition(index)
            mPageView?.drawPage(false)
        } else if (chapterListLoaded && !isChapterOpen) {
            openChapter()
        }
    }

    /** Loads the chapter list (then opens the saved chapter), in the subclass's way. */
    abstract fun loadPage()

    /** The chapter's text, or null while it is not available. */
    protected abstract fun getChapterReader(chapter: NovelTxtChapter): BufferedReader?

    protected abstract fun hasChapterData(chapter: NovelTxtChapter): Boolean

    /** Called by subclasses once [chapterList] holds the book's chapters. */
    protected fun onChapterListReady() {
        chapterListLoaded = true
        chapterListener?.onChaptersLoaded(chapterList)
        openChapter()
    }

    /** Opens the chapter and page saved in [novelBean], once the view has a size. */
    private fun openChapter() {
        if (mDisplayWidth == 0 || mDisplayHeight == 0) return
        mCurChapterPos = novelBean.chapter.coerceIn(0, (chapterList.size - 1).coerceAtLeast(0))
        mPrePageList = null
        mNextPageList = null
        isChapterOpen = true
        loadPageList(mCurChapterPos)
        mCurPage = getPagePosition(if (mStatus == STATUS_FINISH) novelBean.pagePos else 0)
        chapterListener?.onChapterSelected(mCurChapterPos)
        mPageView?.drawPage(false)
    }

    /** Reopens the current chapter after its text arrived (or failed to). */
    fun refresh() {
        if (!chapterListLoaded || mDisplayWidth == 0) return
        val index = mCurPage?.index ?: 0
        isChapterOpen = true
        loadPageList(mCurChapterPos, false)
        mCurPage = getPagePosition(index)
        mPageView?.drawPage(false)
    }

    fun jumpToChapter(pos: Int) {
        if (pos !in chapterList.indices) return
        mCurChapterPos = pos
        mPrePageList = null
        mNextPageList = null
        loadPageList(pos)
        mCurPage = getPagePosition(0)
        chapterListener?.onChapterSelected(pos)
        mPageView?.drawPage(false)
    }

    fun isReady(): Boolean = chapterListLoaded && mStatus == STATUS_FINISH

    fun hasNextChapter(): Boolean = mCurChapterPos + 1 < chapterList.size

    fun hasPrevChapter(): Boolean = mCurChapterPos - 1 >= 0

    /** Moves to the next chapter; false when its pages are not ready. */
    fun parseNextChapter(): Boolean {
        if (!hasNextChapter()) return false
        val next = mNextPageList
        mPrePageList = mCurPageList
        mNextPageList = null
        mCurChapterPos++
        if (next != null) setCurPageList(next) else loadPageList(mCurChapterPos)
        chapterListener?.onChapterSelected(mCurChapterPos)
        return mStatus == STATUS_FINISH
    }

    /** Moves to the previous chapter; false when its pages are not ready. */
    fun parsePrevChapter(): Boolean {
        if (!hasPrevChapter()) return false
        val prev = mPrePageList
        mNextPageList = mCurPageList
        mPrePageList = null
        mCurChapterPos--
        if (prev != null) setCurPageList(prev) else loadPageList(mCurChapterPos)
        chapterListener?.onChapterSelected(mCurChapterPos)
        return mStatus == STATUS_FINISH
    }

    private fun setCurPageList(list: List<PagePosition>) {
        mCurPageList = list
        mStatus = if (list.isEmpty()) STATUS_EMPTY else STATUS_FINISH
        chapterListener?.onPageCountChanged(list.size)
    }

    /** The page of the current chapter at [index] (clamped), or an empty page. */
    fun getPagePosition(index: Int): PagePosition {
        val list = mCurPageList
        if (list.isNullOrEmpty()) return PagePosition()
        return list[index.coerceIn(0, list.size - 1)]
    }

    /** Lays chapter [chapterPos] out into [mCurPageList]; asks for its text when missing. */
    @JvmOverloads
    fun loadPageList(chapterPos: Int, request: Boolean = true): List<PagePosition>? {
        mCurPageList = null
        val chapter = chapterList.getOrNull(chapterPos)
        if (chapter == null) {
            mStatus = STATUS_CATEGORY_EMPTY
            chapterListener?.onPageCountChanged(0)
            return null
        }
        if (!hasChapterData(chapter)) {
            if (request) {
                mStatus = STATUS_LOADING
                requestChapters(chapterPos)
            } else {
                mStatus = STATUS_ERROR
                mErrorPageListener?.invoke(true)
            }
            chapterListener?.onPageCountChanged(0)
            return null
        }
        val pages = getChapterReader(chapter)?.use { layoutPages(chapter.title, it) }
        if (pages == null) {
            mStatus = STATUS_ERROR
            mErrorPageListener?.invoke(true)
            chapterListener?.onPageCountChanged(0)
            return null
        }
        setCurPageList(pages)
        return pages
    }

    /** Asks for the text of the chapter at [pos] and of the next two chapters not yet held. */
    private fun requestChapters(pos: Int) {
        val wanted = ArrayList<NovelTxtChapter>()
        for (i in pos until minOf(pos + 3, chapterList.size)) {
            if (i == pos || !hasChapterData(chapterList[i])) wanted.add(chapterList[i])
        }
        chapterListener?.requestChapters(wanted, chapterList[pos])
    }

    /** Splits a chapter into pages: title lines on the first page, paragraphs indented. */
    private fun layoutPages(title: String, reader: BufferedReader): List<PagePosition> {
        val pages = ArrayList<PagePosition>()
        if (mVisibleWidth <= 0 || mVisibleHeight <= 0) return pages
        var lines = ArrayList<String>()
        var titleLines = 0
        var rest = mVisibleHeight.toFloat()
        fun newPage() {
            pages.add(PagePosition(pages.size, title, titleLines, lines))
            lines = ArrayList()
            titleLines = 0
            rest = mVisibleHeight.toFloat()
        }
        var showTitle = title.isNotEmpty()
        var paragraph: String? = title
        while (paragraph != null) {
            val isTitle = showTitle
            val paint = if (isTitle) mTitlePaint else mTextPaint
            val text = if (isTitle) paragraph else {
                val trimmed = paragraph.trim { it.isWhitespace() || it == '\u3000' }
                if (trimmed.isEmpty()) { paragraph = reader.readLine(); continue }
                "\u3000\u3000" + trimmed
            }
            var start = 0
            while (start < text.length) {
                val lineHeight = if (isTitle) mTitleSize + mTitleInterval else mTextSize + mTextInterval
                if (rest < (if (isTitle) mTitleSize else mTextSize)) newPage()
                val count = paint.breakText(text, start, text.length, true, mVisibleWidth.toFloat(), null)
                    .coerceAtLeast(1)
                lines.add(text.substring(start, start + count))
                if (isTitle) titleLines++
                rest -= lineHeight
                start += count
            }
            rest -= if (isTitle) mTitlePara - mTitleInterval else mTextPara - mTextInterval
            showTitle = false
            paragraph = reader.readLine()
        }
        if (lines.isNotEmpty() || pages.isEmpty()) newPage()
        return pages
    }

    /** Turns to the next page, into the next chapter at a chapter's end. */
    fun next(): Boolean {
        if (!isChapterOpen) return false
        val page = mCurPage ?: return false
        val list = mCurPageList
        if (list != null && page.index + 1 < list.size) {
            pagePosition = list[page.index + 1]
            return true
        }
        if (!hasNextChapter()) return false
        pagePosition = if (parseNextChapter()) getPagePosition(0) else PagePosition()
        return true
    }

    /** Turns to the previous page, to the previous chapter's last page at a chapter's start. */
    fun prev(): Boolean {
        if (!isChapterOpen) return false
        val page = mCurPage ?: return false
        val list = mCurPageList
        if (list != null && page.index > 0 && page.index < list.size) {
            pagePosition = list[page.index - 1]
            return true
        }
        if (!hasPrevChapter()) return false
        pagePosition = if (parsePrevChapter()) getPagePosition(Int.MAX_VALUE) else PagePosition()
        return true
    }

    /** Gives [block] the book with the current chapter and page written into it. */
    fun saveProgress(block: (NovelBean) -> Unit) {
        if (!chapterListLoaded || chapterList.isEmpty()) return
        novelBean.chapter = mCurChapterPos
        novelBean.pagePos = mCurPage?.index ?: 0
        novelBean.readPro = chapterList[mCurChapterPos].title
        novelBean.lastRead = novelBean.readPro
        block(novelBean)
    }

    /** Draws the current page (or the loading/error message) onto [canvas]. */
    fun drawPage(canvas: Canvas) {
        canvas.drawRect(0f, 0f, mDisplayWidth.toFloat(), mDisplayHeight.toFloat(), mBgPaint)
        val tipTop = mMarginHeight / 2f
        val tipBottom = mDisplayHeight - mMarginHeight / 3f
        val page = mCurPage
        chapterList.getOrNull(mCurChapterPos)?.let {
            canvas.drawText(it.title, mMarginWidth.toFloat(), tipTop, mTipPaint)
        }
        canvas.drawText(
            SimpleDateFormat("HH:mm", Locale.getDefault()).format(Date()) + "  " + batteryLevel + "%",
            mMarginWidth.toFloat(), tipBottom, mTipPaint
        )
        if (mStatus != STATUS_FINISH || page == null) {
            val tip = when (mStatus) {
                STATUS_LOADING -> "\u6b63\u5728\u52a0\u8f7d..."
                STATUS_EMPTY -> "\u6587\u7ae0\u5185\u5bb9\u4e3a\u7a7a"
                STATUS_CATEGORY_EMPTY -> "\u76ee\u5f55\u5217\u8868\u4e3a\u7a7a"
                else -> "\u52a0\u8f7d\u5931\u8d25"
            }
            canvas.drawText(tip, (mDisplayWidth - mTextPaint.measureText(tip)) / 2, mDisplayHeight / 2f, mTextPaint)
            return
        }
        val count = mCurPageList?.size ?: 0
        val percent = "${page.index + 1}/$count"
        canvas.drawText(percent, mDisplayWidth - mMarginWidth - mTipPaint.measureText(percent), tipBottom, mTipPaint)
        var top = mMarginHeight.toFloat()
        page.lines.forEachIndexed { i, line ->
            val isTitle = i < page.titleLines
            val paint = if (isTitle) mTitlePaint else mTextPaint
            top += if (isTitle) mTitleSize else mTextSize
            val x = if (isTitle) (mDisplayWidth - paint.measureText(line)) / 2 else mMarginWidth.toFloat()
            canvas.drawText(line, x, top, paint)
            top += if (isTitle) {
                if (i == page.titleLines - 1) mTitlePara else mTitleInterval
            } else if (line.endsWith("\n") || page.lines.getOrNull(i + 1)?.startsWith("\u3000\u3000") == true) {
                mTextPara
            } else mTextInterval
        }
    }

    companion object {
        const val STATUS_LOADING = 1
        const val STATUS_FINISH = 2
        const val STATUS_ERROR = 3
        const val STATUS_EMPTY = 4
        const val STATUS_CATEGORY_EMPTY = 5
    }
}
