/*
 * Chooses where the chapter list comes from. Saved chapters are reused if there are any and the
 * reader is not on the last one or there is no network. Otherwise the chapters are parsed with the
 * rule for the book URL's host, saved and posted. next(false) means success, and next(true) means
 * no rule was found.
 */
package com.video.cotton.ui.novel.read

import com.drake.logcat.LogCat
import com.lanrorex.novel.bean.NovelBean
import com.video.cotton.bean.novel.DBBook
import com.video.cotton.bean.novel.DBBookChapter
import com.video.cotton.model.novel.BookList
import reader.scan.HttpClient
import kotlinx.coroutines.CoroutineScope
import app.binding.NetworkUtils
import app.cotton.storage.LocalDataStore

internal inline fun ReadViewModel.getChapter(
    scope: CoroutineScope,
    bean: NovelBean,
    crossinline next: (Boolean) -> Unit,
) {
    val bookId = bean.bookId
    val bookUrl: String = bean.bookUrl
    // first() throws if no book is stored under this id.
    val book = LocalDataStore.findBooks(bookId).first()
    val savedChapters: List<DBBookChapter> = book.chapters.toList()

    // With 50 saved chapters and chapterPos 10, the local list is used; with chapterPos 49 and a
    // network, chapters are fetched again.
    if (savedChapters.isNotEmpty() && (book.chapterPos != savedChapters.size - 1 || !NetworkUtils.isNetworkAvailable(context))) {
        LogCat.c("走这儿2")
        val localBook = DBBook().apply {
            sourceName = bean.sourceName
            title = bean.title
            author = bean.author
            introduce = bean.introduce ?: ""
            img = bean.img ?: ""
        }
        for (chapter in savedChapters) {
            localBook.chapters.add(chapter)
        }
        postChapters(bookId, localBook)
        next(false)
    } else {
        val ruleBean = LocalDataStore.findRuleBeanByHost(HttpClient.getHost(bookUrl))
        if (ruleBean != null) {
            BookList.parseChapters(scope, book, ruleBean, null)
            LogCat.c("加入数据库3")
            LocalDataStore.saveBook(book)
            postChapters(bookId, book)
            next(false)
        } else {
            next(true)
        }
    }
}
