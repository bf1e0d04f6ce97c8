/*
 * Stores a collected video as an ObjectBox entity that also acts as an observable data-binding
 * source. Two bindable, non-persisted flags drive selection UI. getTypeName turns the stored sync
 * type into a display label.
 */
package com.video.cotton.bean

import androidx.databinding.BaseObservable
import androidx.databinding.Bindable
import com.video.cotton.BR
import com.video.cotton.model.Api
import io.objectbox.annotation.Entity
import io.objectbox.annotation.Id
import io.objectbox.annotation.Transient

@Entity
data class DBCollectData(
    @Id
    var id: Long = 0,
    var videoId:String="",
    var title: String="",
    var pic: String="",
    var createTime: Long=0,
    var type: Int? = 0,
    var blurb: String="",
    ) : BaseObservable() {
    /**
     * Transient keeps checked and showCheck out of the database, so they are false again on every
     * load; each setter notifies binding so bound views refresh.
     */
    @Bindable
    @Transient
    var checked: Boolean = false
        set(value) {
            field = value
            notifyPropertyChanged(BR.checked)
        }
    @Bindable
    @Transient
    var showCheck: Boolean = false
        set(value) {
            field = value
            notifyPropertyChanged(BR.showCheck)
        }

    /**
     * An empty token reads as 4 without changing the stored type; null and 0 read as unsynced.
     */
    fun getTypeName(): String {
        val type = if (Api.instance.getToken2().isEmpty()) 4 else type
        // Any other value, such as 2 or 3, falls through to the same synced label as 1.
        return if (type == null ||type==0) "未同步"
        else if (type == 1) "已同步"
        else if (type == 4) "未登录"
        else "已同步"
    }

}
