/*
 * Holds the chapter list for the reading screen and prefetches chapter content in parallel.
 * getCurrentBodyContent calls loadNextContent threadCount times, and each task, when it ends,
 * starts the next unclaimed chapter, so at most threadCount fetches run at once on the shared
 * dispatcher. chapterIndex and chapters are shared by all these chains, and each read or write of
 * them happens under a lock on the view model. cancelLoading stops the job, clears the tasks and
 * closes the dispatcher, and onCleared calls it.
 */
package com.video.cotton.ui.novel.read

import android.app.Application
import androidx.lifecycle.MutableLiveData
import coroutine.registry.CoroutineSet
import com.lanrorex.novel.bean.NovelTxtChapter
import com.video.cotton.bean.novel.DBBook
import com.video.cotton.bean.novel.rule.DBRuleBean
import com.video.cotton.model.novel.LBaseViewModel
import com.video.cotton.model.novel.WebBook
import kotlin.math.min
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.ExecutorCoroutineDispatcher
import kotlinx.coroutines.Job

class ReadViewModel(application: Application) : LBaseViewModel(application) {
    val chapterList: MutableLiveData<ArrayList<NovelTxtChapter>> by lazy {
        MutableLiveData()
    }

    val threadCount = 10

    var job: Job? = null

    val chapters = arrayListOf<NovelTxtChapter>()

    var dispatcher: ExecutorCoroutineDispatcher? = null

    var chapterIndex = -1

    fun cancelLoading() {
        job?.cancel(null)
        // 取消可能存在的loadContent
        taskManager.clear()
        dispatcher?.close()
    }

    var taskManager: CoroutineSet = CoroutineSet()

    override fun onCleared() {
        super.onCleared()
        cancelLoading()
    }

    fun loadNextContent(scope: CoroutineScope, bean: DBRuleBean) {
        synchronized(this) {
            if (chapterIndex < chapters.lastIndex) {
                // The pre-increment claims the index inside the lock, so two chains never fetch
                // the same chapter.
                val chapter = chapters[++chapterIndex]
                // Links without an "http" prefix pass true as the last argument, and the call
                // needs the dispatcher set first.
                val task =
                    WebBook(bean).getContent(
                        chapter.bookId,
                        chapter.link,
                        chapter.id,
                        scope,
                        dispatcher!!,
                        !chapter.link.startsWith("http")
                    )
                task.onThenValue { }

                task.onFinally {
                    synchronized(this@ReadViewModel) {
                        if (chapterIndex < chapters.lastIndex) {
                            loadNextContent(scope, bean)
                        } else {
                            // When no chapter is left, each ending chain still adds one, so
                            // chapterIndex also counts finished chains.
                            chapterIndex++
                        }
                        // 所有任务结束后释放线程池
                        if (chapterIndex >= chapters.lastIndex + min(chapters.size, threadCount)) {
                            cancelLoading()
                        }
                    }
                }
                taskManager.add(task)
            }
        }
    }

    fun postChapters(bookId: String, book: DBBook) {
        val chapters = ArrayList<NovelTxtChapter>()
        for (c in book.chapters) {
            NovelTxtChapter().apply {
                this.bookId = bookId
                this.id = c.chapterId
                this.link = c.url
                this.title = c.title
                this.pos = c.index
                chapters.add(this)
            }
        }
        // postValue allows this call from a background thread.
        chapterList.postValue(chapters)
    }
}
