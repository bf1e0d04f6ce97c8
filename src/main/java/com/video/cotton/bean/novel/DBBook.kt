/*
 * Stores a shelved novel in ObjectBox with its source, metadata and reading position by chapter
 * and page index, plus its chapters. The @Transient shelf and selection flags hold list UI state
 * that is never saved. BaseObservable and LiveEvent let data binding and LiveEventBus carry the
 * object.
 */
package com.video.cotton.bean.novel

import androidx.databinding.BaseObservable

import com.jeremyliao.liveeventbus.core.LiveEvent

import io.objectbox.BoxStore
import io.objectbox.annotation.Backlink
import io.objectbox.annotation.Entity
import io.objectbox.annotation.Id
import io.objectbox.annotation.Index
import io.objectbox.annotation.Transient
import io.objectbox.relation.ToMany

/**
 * 小说书架存储
 * */
@Entity
data class DBBook(
    @Id var id: Long = 0, //书籍索引
    var bookId: String = "",
    @Index var bookUrl: String = "", //书籍地址
    var title: String = "", //书籍名称
    var author: String = "",//作者
    var introduce: String = "",
    var img: String = "",
    var sourceName: String = "",//书籍来源
    var chapterPos: Int = 0,//章节索引
    var pagePos: Int = 0,//当前页面顺序
    var isLocal: Boolean = false,//本地
    var time: Long = 0,
    var readChapter: String = "等待阅读",
    @Transient var isShelf: Boolean = false,//是否在书架
    @Transient var checked: Boolean = false,//选择状态
    @Transient var showCheck: Boolean = false,//是否显示选择框
) : BaseObservable(), LiveEvent {
    /**
     * A backlink, so the chapter links are kept on the DBBookChapter side and listed here.
     */
    @Backlink
    @JvmField var chapters: ToMany<DBBookChapter> = ToMany(this, DBBook_.chapters)

    /**
     * ObjectBox sets this store reference so the chapters relation can resolve, and it is left out
     * of Java serialization.
     */
    @JvmField
    @kotlin.jvm.Transient
    var __boxStore: BoxStore? = null
}
