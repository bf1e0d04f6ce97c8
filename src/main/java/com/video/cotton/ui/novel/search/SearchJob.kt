/*
 * Starts one rule's web search on the controller's dispatcher, passes each book to the callback as
 * it is found, and adds the task to the pool.
 */
package com.video.cotton.ui.novel.search

import com.drake.logcat.LogCat
import com.video.cotton.bean.novel.rule.DBRuleBean
import com.video.cotton.model.novel.WebBook
import kotlinx.coroutines.CoroutineScope

fun CoroutineScope.searchJob(rule: DBRuleBean,controller: SearchController) {
    val task = WebBook(rule).searchBook(controller.keyword,this,controller.scope!!){book->
        controller.callBack.onBook(book)
    }
    task.onCatch { err ->
        LogCat.c("获取失败：$err")
    }.onCancel {
        LogCat.c("取消成功")
    }.onThenValue { books ->
        LogCat.c("完成-->${books.size}")
    }.onFinally {
        // Each ended rule bumps count; with 3 rules, the third to end sets finished, calls
        // onFinish and cancels the rest.
        controller.count++
        // 所有规则都已结束时收尾
        if (controller.count==controller.rules.size){
            controller.finished=true
            controller.callBack.onFinish()
            controller.cancel()
        }
    }
    controller.pool.add(task)
}
