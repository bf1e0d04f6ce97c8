/*
 * Creates a new, empty, untyped MutableLiveData on each call.
 */
package com.video.cotton.ui

import androidx.lifecycle.MutableLiveData

val PlayUrlLiveDataFactory = {
    MutableLiveData<Any>()
}
