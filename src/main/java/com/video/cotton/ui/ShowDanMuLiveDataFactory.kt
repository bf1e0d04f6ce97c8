/*
 * Supplies a new empty MutableLiveData<Any> on each call, as a no-argument function.
 */
package com.video.cotton.ui

import androidx.lifecycle.MutableLiveData

internal object ShowDanMuLiveDataFactory : Function0<MutableLiveData<Any>> {
    override fun invoke(): MutableLiveData<Any> {
        return MutableLiveData()
    }
}
