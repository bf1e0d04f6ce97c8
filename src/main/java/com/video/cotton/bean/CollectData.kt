/*
 * A list of collected video entries, where each item tells data binding to refresh when its
 * check-box visibility or checked state is set.
 */
package com.video.cotton.bean

import androidx.databinding.BaseObservable
import androidx.databinding.Bindable

class CollectData : ArrayList<CollectData.CollectDataItem>(){
    /**
     * showCheck and checked are declared in the class body, so equals, hashCode and copy ignore
     * them.
     */
    data class CollectDataItem(
        var create_time:String = "",
        var vod_blurb :String = "",
        var vod_id :String = "",
        var vod_name :String = "",
        var vod_pic :String = ""
    ): BaseObservable() {
        // 35 and 6 are the binding property ids of showCheck and checked
        @Bindable
        var showCheck:Boolean = false
            set(value) {
                field = value
                // The notification fires on every assignment, even when the value is unchanged.
                notifyPropertyChanged(35)
            }

        @Bindable
        var checked:Boolean = false
            set(value) {
                field = value
                notifyPropertyChanged(6)
            }
    }
}
