/*
 * Each call returns a new MutableLiveData<Any>, so no instance is shared.
 */
package com.video.cotton.ui

import androidx.lifecycle.MutableLiveData

object ChangeVideoFactory : () -> MutableLiveData<Any> {
    override fun invoke(): MutableLiveData<Any> {
        return MutableLiveData<Any>()
    }
}
