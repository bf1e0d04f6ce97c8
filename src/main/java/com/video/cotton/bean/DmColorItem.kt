/*
 * A data-binding observable colour entry whose select setter notifies bound views on every change.
 */
package com.video.cotton.bean

import androidx.databinding.BaseObservable
import androidx.databinding.Bindable

data class DmColorItem(val dm_color: String) : BaseObservable() {
    @Bindable
    var select: Boolean=  false
        set(select) {
            field = select
            notifyPropertyChanged(32)
        }

}
