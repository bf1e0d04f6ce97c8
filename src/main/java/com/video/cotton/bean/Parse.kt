/*
 * Describes one parse option for data binding. Constructor values take part in equals, hashCode
 * and copy. selectParse is declared in the body, so those ignore it, and its setter notifies bound
 * views on each change.
 */
package com.video.cotton.bean

import androidx.databinding.BaseObservable
import androidx.databinding.Bindable
import java.io.Serializable

data class Parse(
    val name: String = "",
    val play_key: String = "",
    val play_prop: String = "",
    val url: String = "",
    val is_redirect: Int = 0,
    val apiheaders: ArrayList<Header> = arrayListOf(),
    val headers: ArrayList<Header> = arrayListOf(),
    var cast_screen: Boolean = false,
    var cast_screen_info: String = ""
) : BaseObservable(), Serializable {
    /**
     * Serializable so that a Parse holding Header lists can itself be serialized.
     */
    data class Header(
        var name: String = "",
        var value: String = ""
    ) : Serializable 

    @get:Bindable
    var selectParse: Boolean = false
        set(value) {
            field = value
            // data binding id of selectParse
            notifyPropertyChanged(33)
        }
}
