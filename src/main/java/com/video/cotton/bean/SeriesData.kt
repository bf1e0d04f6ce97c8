/*
 * Holds one episode entry whose select and downImgId setters notify data binding, so bound list
 * rows redraw.
 */
package com.video.cotton.bean

import androidx.databinding.BaseObservable
import androidx.databinding.Bindable

data class SeriesData(
    val play_url: String = "",
    val text: String = "",
    val m3u8api: String? = null,
    val timestamp: Long = 0,
) : BaseObservable() {
    // data-binding property id of "select"
    @Bindable
    var select: Boolean = false
        set(select) {
            field = select
            notifyPropertyChanged(32)
        }
    // data-binding property id of "downImgId"
    @Bindable
    var downImgId: Int = -1
        set(downImgId) {
            field = downImgId
            // Starts at -1 until a caller sets an image id, and each set notifies.
            notifyPropertyChanged(17)
        }
}
