/*
 * Holds a search result that ObjectBox stores, keeping chapters, checked and showCheck out of
 * storage through @Transient. The checked and showCheck setters notify data binding so bound views
 * redraw, and as a LiveEvent it can be posted on LiveEventBus.
 */
package com.video.cotton.bean

import androidx.databinding.BaseObservable
import androidx.databinding.Bindable

import com.jeremyliao.liveeventbus.core.LiveEvent

import io.objectbox.annotation.Entity
import io.objectbox.annotation.Id
import io.objectbox.annotation.Transient

/**
 * ObjectBox assigns the id when an entity is saved with id 0.
 */
@Entity
data class SearchRuleData(
    @Id var id: Long = 0,
    var title: String = "",
    var img: String = "",
    var author: String = "未知",
    var intro: String = "暂无简介",
    var detailsUrl: String = "",
    var sourceName: String = "",
    var chapterPos: Int = 0,
    var pagePos: Int = 0,
    var time: Long = 0,
    @Transient var chapters:List<SearchRuleChapterData> = arrayListOf()
) : BaseObservable(), LiveEvent {
    // data-binding property id of "checked"
    @Bindable
    @Transient
    var checked: Boolean = false
        set(value) {
            field = value
            // Notifies on every set, even when the value did not change.
            notifyPropertyChanged(6)
        }
    // data-binding property id of "showCheck"
    @Bindable
    @Transient
    var showCheck: Boolean = false
        set(value) {
            field = value
            notifyPropertyChanged(35)
        }
}
