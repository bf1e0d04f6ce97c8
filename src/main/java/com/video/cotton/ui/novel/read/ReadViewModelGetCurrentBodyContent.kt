/*
 * Loads the current chapter on Dispatchers.IO and passes next(true) when its content is empty or
 * loading fails. Whether it succeeds or fails, it then replaces the stored list, creates a fixed
 * pool of threadCount threads and starts that many prefetch chains.
 */
package com.video.cotton.ui.novel.read

import com.drake.logcat.LogCat
import com.lanrorex.novel.bean.NovelTxtChapter
import com.video.cotton.bean.novel.rule.DBRuleBean
import com.video.cotton.model.novel.WebBook
import java.util.concurrent.Executors
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.asCoroutineDispatcher

internal inline fun ReadViewModel.getCurrentBodyContent(
    scope: CoroutineScope,
    bean: DBRuleBean,
    chapters: List<NovelTxtChapter>,
    chapter: NovelTxtChapter,
    retry: Boolean,
    crossinline next: (Boolean) -> Unit,
) {
    WebBook(bean).getContent(
        chapter.bookId,
        chapter.link,
        chapter.id,
        scope,
        Dispatchers.IO,
        retry
    ).onThenValue { content ->
        next(content.isEmpty())
        LogCat.c("当前章节->" + chapter.title + "-->完成")
    }.onCatch { e ->
        next(true)
        LogCat.c("加载错误：$e---${chapter.link}--${chapter.title}")
    }.onFinally {
        // This runs after success or failure, so prefetching starts in both cases.
        this@getCurrentBodyContent.chapters.clear()
        this@getCurrentBodyContent.chapters.addAll(chapters)
        dispatcher = Executors.newFixedThreadPool(threadCount).asCoroutineDispatcher()
        // The reset lets the first chain claim index 0.
        chapterIndex = -1
        for (i in 0 until threadCount) {
            loadNextContent(scope, bean)
        }
    }
}
