/*
 * Takes a book delivered by the sticky event bus and loads it into the detail activity. If the
 * book has no chapters, it starts chapter parsing. Otherwise it marks the book as shelved and
 * shows its chapters. Either way it picks the read-button label and loads the cover.
 */
package com.video.cotton.ui.novel.detail

import androidx.lifecycle.Observer
import com.video.cotton.bean.novel.DBBook
import app.registry.ImageLoader

class BookObserver(private val activity: NovelDetailActivity) : Observer<DBBook> {
    override fun onChanged(value: DBBook) {
        activity.run {
            book = value
            binding.run {
                setBook(book)
                // A book without chapters cannot be shelved yet. One with chapters counts as
                // shelved, and the shelf controls are disabled.
                if (book.chapters.isNullOrEmpty()) {
                    viewModel.parseChapter(book, chapterStateListener())
                    descriptionText.text = "加书架"
                } else {
                    book.isShelf = true
                    rootLayout.isEnabled = false
                    coverImage.isEnabled = false
                    descriptionText.isEnabled = false
                    descriptionText.text = "在书架"
                    refreshChapters()
                }
                // The larger saved position decides the label. For example, chapterPos 0 and
                // pagePos 3 give 3, which is above DEFAULT_VALUE, so the resume label is shown.
                val record = book.chapterPos.coerceAtLeast(book.pagePos)
                setBookId(if (record > DEFAULT_VALUE) "继续阅读" else "开始阅读")
                ImageLoader.with(activity).load(book.img).apply(options).into(actionImage)
            }
        }
    }
}
