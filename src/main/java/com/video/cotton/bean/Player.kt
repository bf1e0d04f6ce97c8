/*
 * Describes one player source with its series data and parse options for data binding.
 * selectSource sits outside the constructor, so equals, hashCode and copy ignore it. Its setter
 * stores the value first, then notifies observers.
 */
package com.video.cotton.bean

import androidx.databinding.BaseObservable
import androidx.databinding.Bindable

data class Player(
    val datas: List<SeriesData> = arrayListOf(),
    var key: String = "",
    val name: String = "",
    val sort: String = "",
    val referer: String = "",
    val player_kernel : String = "exo",
    val cast_screen: Boolean = false,
    val cast_screen_info: String = "",
    val parseList: List<Parse> = arrayListOf()
) : BaseObservable() {
    @get:Bindable
    var selectSource: Boolean = false
        set(value) {
            field = value
            // data binding id of selectSource
            notifyPropertyChanged(34)
        }
}
