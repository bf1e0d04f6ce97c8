/*
 * Models playback-history records as a list whose items derive a series title and a clock-style
 * play position, and carry two flags that notify data binding when set.
 */
package com.video.cotton.bean

import androidx.databinding.BaseObservable
import androidx.databinding.Bindable
import com.video.cotton.BR
import java.util.Locale

class RecordData : ArrayList<RecordData.RecordDataItem>(){
    data class RecordDataItem(
        var create_time: String = "",
        var play_ratio: String = "",
        var play_time: String = "",
        var plot_index: String = "",
        var plot_name: String = "",
        var vod_id: String = "",
        var vod_name: String = "",
        var vod_pic: String = ""
    ):BaseObservable(){
        val seriesTitle: String
            get()=vod_name+" "+ plot_name
        // play_time is in milliseconds; hours are shown only when non-zero
        val time: String
            get(){
                return try {
                    // For play_time 3725000, s is 3725 and h is 1, giving 1:02:05; 65000 gives
                    // 01:05, and a non-numeric value falls to 00:00.
                    val s=play_time.toLong()/1000
                    val h=s/3600
                    if (h>0L) {
                        String.format(Locale.getDefault(), "%d:%02d:%02d", h, s/60%60, s%60)
                    } else {
                        String.format(Locale.getDefault(), "%02d:%02d", s/60%60, s%60)
                    }
                }catch (e:Exception){
                    "00:00"
                }
            }
        @get:Bindable
        var checked: Boolean=false
           set(value) {
               field = value
               // Notifies on every assignment, even an unchanged value, so views bound to
               // BR.checked refresh; showCheck works the same way.
               notifyPropertyChanged(BR.checked)
           }
        @get:Bindable
        var showCheck: Boolean=false
            set(value) {
                field = value
                notifyPropertyChanged(BR.showCheck)
            }
    }
}
