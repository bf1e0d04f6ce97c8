package com.lanrorex.novel.page

import com.lanrorex.novel.bean.NovelBean
import com.lanrorex.novel.bean.NovelTxtChapter
import util.BookStore
import java.io.BufferedReader

/**
 * A book from a book source: the chapter list is the book's (filled by the reading screen from
 * the source's rules), each chapter's text is read from the chapter cache ([BookStore]); a
 * chapter not cached yet is asked of the screen through [ChapterListener.requestChapters].
 */
class NetPageLoader(pageView: PageView, novelBean: NovelBean) : PageLoader(pageView, novelBean) {

    override fun loadPage() {
        chapterList = novelBean.bookChapterList
        for (chapter in chapterList) {
            if (chapter.bookId.isEmpty()) chapter.bookId = novelBean.bookId
            if (chapter.id.isEmpty() && chapter.link.isNotEmpty()) chapter.id = BookStore.getChapterId(chapter.link)
        }
        onChapterListReady()
    }

    override fun hasChapterData(chapter: NovelTxtChapter): Boolean =
        chapter.id.isNotEmpty() && BookStore.hasBookContent(chapter.bookId, chapter.id)

    override fun getChapterReader(chapter: NovelTxtChapter): BufferedReader? =
        if (hasChapterData(chapter)) BookStore.getBookFile(chapter.bookId, chapter.id).bufferedReader() else null
}
