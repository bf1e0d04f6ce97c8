/*
 * Holds the playback position, duration and a formatted time label as observable fields for data
 * binding. Each setter first stores the value and then calls notifyPropertyChanged with its own
 * property id. duration starts at 100.
 */
package com.core.video.bean

import androidx.databinding.BaseObservable
import androidx.databinding.Bindable

class TimePosBean : BaseObservable() {

    @get:Bindable
    var curTime:Int = 0
        set(value) {
            field = value
            notifyPropertyChanged(13)
        }

    @get:Bindable
    var duration:Int = 100
        set(value) {
            field = value
            notifyPropertyChanged(19)
        }

    @get:Bindable
    var timePos: String = "00:00:00/00:00:00"
        set(value) {
            field = value
            notifyPropertyChanged(41)
        }
}
