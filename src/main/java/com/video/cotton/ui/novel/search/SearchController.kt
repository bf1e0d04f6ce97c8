/*
 * Holds the shared state for one search run (keyword, rules, dispatcher, tasks and a count of
 * ended rules) and reports progress through SearchCallback.
 */
package com.video.cotton.ui.novel.search

import com.video.cotton.bean.novel.DBBook
import com.video.cotton.bean.novel.rule.DBRuleBean
import coroutine.registry.CoroutineSet
import kotlinx.coroutines.Job
import kotlinx.coroutines.ExecutorCoroutineDispatcher

class SearchController(val callBack:SearchCallback) {
    /**
     * Number of threads in the dispatcher that each search creates.
     */
    val limit = 10

    var scope: ExecutorCoroutineDispatcher? =null

    var keyword = ""

    //所有任务
    var pool = CoroutineSet()
    //所有的job
    val jobs= arrayListOf<Job>()

    var rules= arrayListOf<DBRuleBean>()
    //是否完成
    var finished = false
    //用来计算完成了多少
    var count = 0

    /**
     * Closes the dispatcher too, so each new search creates a fresh one.
     */
    fun cancel() {
        jobs.forEach {
            it.cancel()
        }
        pool.clear()
        scope?.close()
    }
    interface SearchCallback{
        fun onLoading()
        fun onFinish()
        fun onError()
        fun onBook(dbBook: DBBook)
    }
}
