package com.video.cotton.ui.novel.search

import android.app.Application
import androidx.lifecycle.MutableLiveData
import com.video.cotton.bean.novel.DBBook
import com.video.cotton.model.novel.LBaseViewModel
import com.video.cotton.model.novel.LoadState

class SearchBookViewModel(application: Application): LBaseViewModel(application),SearchController.SearchCallback {
    val searchController=SearchController(this)

    /**
     * Books arrive through postValue, so observers may miss some when several are posted quickly.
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
        loadState.postValue(LoadState.FINISH)
    }

    override fun onError() {
        loadState.postValue(LoadState.ERROR)
    }

    /**
     * The first book already marks the state COMPLETE, before onFinish.
     */
    override fun onBook(dbBook: DBBook) {
        loadState.postValue(LoadState.COMPLETE)
        searchBookList.postValue(dbBook)
    }
    /**
     * Stops the search; ERROR is reported only if it had not finished, so a finished search keeps
     * FINISH.
     */
    fun retry(){
        searchController.apply {
            cancel()
            if (!finished){
                callBack.onError()
            }
        }
    }
    override fun onCleared() {
        super.onCleared()
        searchController.cancel()
    }

}
