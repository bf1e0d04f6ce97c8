/*
 * Returns a newly created, empty MutableLiveData<Any> each time it is invoked.
 */
package com.video.cotton.ui

import androidx.lifecycle.MutableLiveData

object DetailsDataFactory : () -> MutableLiveData<Any> {
    override fun invoke(): MutableLiveData<Any> {
        return MutableLiveData<Any>()
    }
}
