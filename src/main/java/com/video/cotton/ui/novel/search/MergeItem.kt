/*
 * Returns the stored DBBook whose bookUrl matches the entry at index, or else gives that entry a
 * bookId built from its title and author, and a current timestamp.
 */
package com.video.cotton.ui.novel.search

import com.video.cotton.bean.novel.DBBook
import com.video.cotton.bean.novel.DBBook_
import io.objectbox.query.QueryBuilder
import app.cotton.storage.LocalDataStore
import util.IdUtils

fun mergeItem(books:List<DBBook>,index:Int):DBBook{
    val book = books[index]
    val bookUrl = book.bookUrl
    val builder=LocalDataStore.boxStore!!.boxFor(DBBook::class.java).query()
    // The match is exact and case-sensitive, and only the first hit is used.
    builder.equal(DBBook_.bookUrl,bookUrl,QueryBuilder.StringOrder.CASE_SENSITIVE)
    val query=builder.build()
    val item=query.findFirst()
    if (item!=null){
        return item
    }
    book.bookId=IdUtils.createBookId(book.title+"+"+book.author)
    book.time= System.currentTimeMillis()
    return book
}
