/*
 * Queries the local ObjectBox store for all DBBook rows with the given bookId and posts them to
 * the view model's bookList.
 */
package com.video.cotton.ui.novel.read.dialog

import app.cotton.storage.LocalDataStore
import com.video.cotton.bean.novel.DBBook
import com.video.cotton.bean.novel.DBBook_
import io.objectbox.kotlin.query
import io.objectbox.query.QueryBuilder
import kotlinx.coroutines.CoroutineScope

class GetBookListTask(private val model: SourceViewModel,private val bookId:String) {
    suspend fun invoke(scope: CoroutineScope) {
        val searchChangeBookList=model.bookList
        val list = LocalDataStore.boxStore!!.boxFor(DBBook::class.java).query {
            // The match is case-sensitive, so ids that differ only in letter case are left out.
            equal(DBBook_.bookId, bookId, QueryBuilder.StringOrder.CASE_SENSITIVE)
        }.find()
        searchChangeBookList.postValue(list)
    }
}
