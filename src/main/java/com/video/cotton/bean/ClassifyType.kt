/*
 * Holds one classification type: its id, its name and a mutable selection flag.
 */
package com.video.cotton.bean

import androidx.databinding.BaseObservable

data class ClassifyType(
        val type_id:String = "",
        val type_name:String = "",
        var checked:Boolean = false
): BaseObservable()
