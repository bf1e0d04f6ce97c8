/*
 * Posts a book to the model's bookData; callable from background threads.
 */
package com.video.cotton.ui.novel.search

import com.video.cotton.bean.novel.DBBook

fun postBook(model:SearchBookViewModel,book: DBBook){
    model.bookData.postValue(book)
}
