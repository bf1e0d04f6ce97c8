package com.lanrorex.novel.bean

import java.io.Serializable

/**
 * 描述：书籍
 */
data class NovelBean(
    var bookId: String = "",
    var id: Long = 0,
    var title: String = "",
    var bookUrl: String = "",
    var sourceName: String = "",
    var img: String? = null,
    var author: String = "",
    var introduce: String? = null,
    var tId: String = "",
    var cover: String = "",
    var isShelf: Boolean = false,
    var updated: String = "",
    var lastRead: String = "",
    var isUpdate: Boolean = false,
    var isLocal: Boolean = false,
    var lastChapter: String = "",
    var updaterState: String = "",
    var chapter: Int = 0,
    var pagePos: Int = 0,
    var readPro: String = "\u672a\u8bfb",
    var bookChapterList: MutableList<NovelTxtChapter> = ArrayList()
) : Serializable
