/*
 * Fetches the live channel list over HTTP in a lifecycle-bound scope and publishes it through
 * liveData, which LiveActivity observes.
 */
package com.video.cotton.ui

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.scopeLife
import com.drake.logcat.LogCat
import com.drake.net.Get
import com.video.cotton.bean.LiveBean
import com.video.cotton.model.Api

class LiveViewModel(application: Application) : AndroidViewModel(application) {
    val liveData: MutableLiveData<LiveBean> by lazy { MutableLiveData() }

    fun getLiveData(){
        scopeLife {
            val data = Get<LiveBean>(Api.HOST + "/api/parsing.Livetv/getTvlist").await()
            LogCat.c(data)
            // postValue delivers the result to observers on the main thread.
            liveData.postValue(data)
        }
    }
}
