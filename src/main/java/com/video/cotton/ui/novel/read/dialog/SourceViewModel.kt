package com.video.cotton.ui.novel.read.dialog

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import app.cotton.storage.LocalDataStore
import com.video.cotton.bean.novel.DBBook
import com.video.cotton.bean.novel.rule.DBRuleBean
import coroutine.registry.CoroutineSet
import com.video.cotton.model.novel.WebBook
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.asCoroutineDispatcher
import kotlinx.coroutines.launch
import java.util.concurrent.Executors
import kotlinx.coroutines.ExecutorCoroutineDispatcher

class SourceViewModel(application: Application) : AndroidViewModel(application) {
    //正在的job
    var job: ExecutorCoroutineDispatcher? = null

    //已完成的数据
    var finishedCount = 0

    //启动的任务
    var changeController = CoroutineSet()

    //最多换源任务数量
    val maxTasks = 10
    /**
     * Read once on first access and never refreshed, so rules added later are missed; throws if
     * boxStore is unset.
     */
    val ruleList by lazy {
        LocalDataStore.boxStore!!.boxFor(
            DBRuleBean::class.java
        ).all
    }
    val dbBook by lazy { MutableLiveData<DBBook>() }
    val stateLiveData by lazy { MutableLiveData<Boolean>() }
    var searchKey = ""
    var currentBookId = ""

    /**
     * Called from onCleared and ChangeTask5; postValue lets it run off the main thread.
     */
    fun stopChange() {
        changeController.clear()
        job?.close()
        stateLiveData.postValue(false)
    }

    /**
     * Ends every running change task together with the ViewModel.
     */
    override fun onCleared() {
        super.onCleared()
        stopChange()
    }

    val bookList by lazy { MutableLiveData<List<DBBook>>() }

    /**
     * Searches every rule for the book (searchKey as title, currentBookId as author), at most
     * maxTasks at a time; each match is posted to dbBook, and the change stops once every rule
     * has ended.
     */
    fun startSearch() {
        stopChange()
        finishedCount = 0
        if (ruleList.isEmpty()) return
        val dispatcher = Executors.newFixedThreadPool(maxTasks).asCoroutineDispatcher()
        job = dispatcher
        stateLiveData.postValue(true)
        ruleList.forEach { rule ->
            val task = WebBook(rule).changeSource(searchKey, currentBookId, viewModelScope, dispatcher, ChangeTask1(this))
            task.onFinally { ChangeTask5(this@SourceViewModel).invoke(this) }
            changeController.add(task)
        }
    }

    /** Posts the stored books of [bookId] (its other sources) to bookList. */
    fun getBookList(bookId: String) {
        viewModelScope.launch(Dispatchers.IO) { GetBookListTask(this@SourceViewModel, bookId).invoke(this) }
    }
}
