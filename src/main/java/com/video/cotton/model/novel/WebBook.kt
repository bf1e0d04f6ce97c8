/*
 * Wraps book search and chapter download for one rule set into ScopedTask jobs that run on the
 * caller's scope and context. changeSource and searchBook both call BookList.searchBooks and pass
 * each DBBook it finds to the callback; searchBook sends an empty author. getContent runs content,
 * which returns early when BookStore already holds the chapter. Otherwise it fetches the page on
 * the IO dispatcher, joins the nodes matched by the rule's content selector, writes them to the
 * chapter file and returns them. Failures reach the task as exceptions.
 */
package com.video.cotton.model.novel

import com.core.engine.coroutine.ScopedTask
import com.drake.logcat.LogCat
import com.video.cotton.bean.novel.DBBook
import com.video.cotton.bean.novel.rule.DBRuleBean
import util.BookStore
import xpath.ElementSelector
import reader.scan.HttpClient
import java.io.BufferedWriter
import java.io.FileWriter
import java.io.IOException
import java.util.concurrent.CancellationException
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.isActive
import kotlinx.coroutines.withContext

class WebBook(val dbRuleBean: DBRuleBean) {
    fun changeSource(
        title: String,
        author: String,
        scope: CoroutineScope,
        context: CoroutineContext,
        callBack: (DBBook) -> Unit
    ): ScopedTask<ArrayList<DBBook>> {
        return ScopedTask.builder.create(scope, context) {
            BookList.searchBooks(scope,dbRuleBean, title, author) {
                callBack(it)
            }
        }

    }

    fun searchBook(
        key: String,
        scope: CoroutineScope,
        context: CoroutineContext,
        callBack: (DBBook) -> Unit
    ): ScopedTask<ArrayList<DBBook>> {
        return ScopedTask.builder.create(scope, context) {
            BookList.searchBooks(scope,dbRuleBean, key, "") {
                callBack(it)
            }
        }
    }

    fun getContent(
        bookId: String,
        chapterUrl: String,
        chapterId: String,
        scope: CoroutineScope,
        context: CoroutineContext,
        skip: Boolean
    ): ScopedTask<String> {
        return ScopedTask.builder.create(scope, context) {
            content(scope, bookId, chapterUrl, chapterId, skip)
        }
    }

    /**
     * Cancellation is checked both before the store lookup and inside the IO block, so a cancelled
     * scope stops before any request is made. A chapter that is already stored returns a fixed
     * marker string, not its text.
     */
    private suspend fun content(
        scope: CoroutineScope,
        bookId: String,
        chapterUrl: String,
        chapterId: String,
        skip: Boolean
    ): String {
        if (!scope.isActive) {
            throw CancellationException()
        }
        //判断是否已经存在
        val isExist = BookStore.hasBookContent(bookId, chapterId)
        LogCat.c("$chapterUrl---${isExist}")

        if (isExist) {
            LogCat.c("已存在内容")
            return "已存在内容"
        }
        val body = withContext(scope.coroutineContext + Dispatchers.IO) {
            if (!scope.isActive) {
                throw CancellationException()
            }
            if (skip) return@withContext ""
            val content = HttpClient.fetch(chapterUrl, dbRuleBean.charset).doc().run {
                // Each matched element is turned into text with toString and followed by a
                // newline, so two matches give two lines.
                val list = ElementSelector(allElements).selN(dbRuleBean.content_rule)
                buildString {
                    list.forEach {
                        append(it.toString() + "\n")
                    }
                }
            }
            return@withContext content
        }

        // An empty body and the site's no-content marker both count as a failed load, so nothing
        // is written to disk in either case.
        if (body.isEmpty() || body == "未获取到章节内容") {
            LogCat.c("加载内容出错---$chapterUrl---${dbRuleBean}") // 异常抛出,错误信息存在字符串中
            throw Exception("加载内容出错:$body")
        }

        var result = false
        // Locking on the class object makes writes take turns across all WebBook instances. If
        // writing throws an IOException, result stays false, and the check below turns that into
        // the write-failure exception.
        synchronized(WebBook::class.java) {
            val file = BookStore.getBookFile(bookId, chapterId)
            var bw: BufferedWriter? = null
            try {
                bw = BufferedWriter(FileWriter(file))
                bw.write(body)
                bw.close()
                result = true
            } catch (e: IOException) {
                runCatching { bw?.close() }
            }
        }
        if (!result) {
            LogCat.c("内容写入本地失败")
            throw Exception("内容写入本地失败")
        }
        return body
    }

}
