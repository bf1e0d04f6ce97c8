/*
 * Summarizes one group of downloaded videos with total, downloaded and completed counts. Its
 * checked and showCheck flags are bindable and notify data binding through their BR ids when set.
 * The helper methods derive a percentage, a status label and a progress label from the counts
 * alone.
 */
package com.video.cotton.bean

import androidx.databinding.BaseObservable
import androidx.databinding.Bindable
import com.video.cotton.BR

data class VideoGroup(
    val videoId: String,
    val title: String,
    val seriesName: String,
    val pic: String?,
    val totalCount: Int,
    val downloadedCount: Int,
    val completedCount: Int,
    val videos: List<DBDownVideo>,
    val isShort:Boolean=false
):BaseObservable(){
    @get:Bindable
    @Transient
    var checked=false
    set(value) {
        field=value
        // Bound views only refresh when this notification fires; assigning the field alone would
        // leave them stale.
        notifyPropertyChanged(BR.checked)
    }
    @get:Bindable
    @Transient
    var showCheck=false
        set(value) {
            field=value
            notifyPropertyChanged(BR.showCheck)
        }

    /**
     * Integer division truncates, so 3 of 8 completed gives 300 / 8 = 37, and a total of zero
     * yields 0.
     */
    fun getOverallProgress(): Int {
        return if (totalCount > 0) {
            (completedCount * 100) / totalCount
        } else 0
    }
    // 获取下载状态文本
    fun getStatusText(): String {
        return when {
            // Tested first, so an empty group with 0 of 0 completed counts as all complete.
            completedCount == totalCount -> "全部完成"
            downloadedCount > 0 -> "下载中..."
            else -> "未开始"
        }
    }
    // 获取进度文本
    fun getProgressText(): String {
        return "已下载: $completedCount/$totalCount"
    }
}
