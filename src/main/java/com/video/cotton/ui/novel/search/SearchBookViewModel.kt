package com.video.cotton.ui.novel.search

import android.app.Application
import android.os.Handler
import android.os.Looper
import androidx.lifecycle.MutableLiveData
import com.video.cotton.bean.novel.DBBook
import com.video.cotton.model.novel.LBaseViewModel
import com.video.cotton.model.novel.LoadState
import com.video.cotton.bean.novel.rule.DBRuleBean
import app.cotton.storage.LocalDataStore
import kotlinx.coroutines.asCoroutineDispatcher
import java.util.concurrent.Executors

class SearchBookViewModel(application: Application): LBaseViewModel(application),SearchController.SearchCallback {
    val searchController=SearchController(this)

    /**
     * Books are delivered one by one on the main thread, so observers receive each of them.
     */
    val searchBookList: MutableLiveData<DBBook> by lazy { MutableLiveData<DBBook>() }

    var loadState=MutableLiveData<LoadState>()
    var keyword=""


    /**
     * 书籍信息
     */
    val bookData: MutableLiveData<DBBook> by lazy { MutableLiveData<DBBook>() }

    override fun onLoading() {
        loadState.postValue(LoadState.LOADING)
    }

    override fun onFinish() {
        loadState.postValue(LoadState.COMPLETE)
    }

    override fun onError() {
        loadState.postValue(LoadState.ERROR)
    }

    /**
     * Each book found is reported as ITEM, before onFinish.
     */
    override fun onBook(dbBook: DBBook) {
        Handler(Looper.getMainLooper()).post {
            loadState.value = LoadState.ITEM
            searchBookList.value = dbBook
        }
    }
    /**
     * Stops the search; ERROR is reported only if it had not finished, so a finished search keeps
     * COMPLETE.
     */
    fun retry(){
        searchController.apply {
            cancel()
            if (!finished){
                callBack.onError()
            }
        }
    }
    /**
     * Searches [key] with every stored book source at once, [SearchController.limit] threads; each
     * book found arrives through onBook, and onFinish once every source has ended.
     */
    fun search(key: String) {
        keyword = key
        searchController.apply {
            keyword = key
            rules = ArrayList(LocalDataStore.boxStore!!.boxFor(DBRuleBean::class.java).all)
            count = 0
            finished = false
            callBack.onLoading()
            if (rules.isEmpty()) {
                finished = true
                callBack.onFinish()
                return
            }
            scope = Executors.newFixedThreadPool(limit).asCoroutineDispatcher()
            rules.forEach { this@SearchBookViewModel.searchJob(it, this) }
        }
    }

    /** Publishes the book at [index] of [books] as stored (see [mergeItem]) on bookData. */
    fun mergeItems(books: List<DBBook>, index: Int) {
        execute { bookData.postValue(mergeItem(books, index)) }
    }

    override fun onCleared() {
        super.onCleared()
        searchController.cancel()
    }

}
