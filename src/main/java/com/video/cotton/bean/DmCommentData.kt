/*
 * An observable comment-style entry holding a drawable id and a type; setting select notifies
 * binding observers each time.
 */
package com.video.cotton.bean

import androidx.databinding.BaseObservable
import androidx.databinding.Bindable
import com.ybioqcn.nkg.R

data class DmCommentData(var drawableId: Int =R.mipmap.iv_dm_big, var type:String = "") : BaseObservable() {
    @Bindable
    var select: Boolean= false
        set(select) {
            field = select
            notifyPropertyChanged(32)
        }
}
