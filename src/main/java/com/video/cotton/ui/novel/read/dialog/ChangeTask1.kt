/*
 * Used as changeSource's callback; posts each book it receives to dbBook.
 */
package com.video.cotton.ui.novel.read.dialog

import com.video.cotton.bean.novel.DBBook

class ChangeTask1(private val model: SourceViewModel) : (DBBook) -> Unit {
    override fun invoke(book: DBBook) {
        model.dbBook.postValue(book)
    }
}
