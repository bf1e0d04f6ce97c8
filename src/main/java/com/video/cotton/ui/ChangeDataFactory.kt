/*
 * Supplies a fresh, empty MutableLiveData<Any> on each invoke.
 */
package com.video.cotton.ui

import androidx.lifecycle.MutableLiveData

object ChangeDataFactory : () -> MutableLiveData<Any> {
    override fun invoke(): MutableLiveData<Any> {
        return MutableLiveData<Any>()
    }
}
