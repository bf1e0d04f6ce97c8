/*
 * Holds a name with a checked flag, made observable for data binding through BaseObservable.
 */
package com.video.cotton.bean

import androidx.databinding.BaseObservable

data class QuestionBean(var name: String, var checked: Boolean = false) : BaseObservable() {
    override fun toString(): String {
        return "QuestionBean(name=$name, checked=$checked)"
    }
}
