/*
 * When loading fails, posts to the view model's danMuPath whatever DanmuExporter.saveDanmu returns
 * for an empty DanmuBean saved as "<playerId>.xml".
 */
package com.video.cotton.ui

import com.core.video.bean.DanmuBean
import com.drake.net.scope.AndroidScope
import danmu.DanmuExporter

class GetDanMuErrorHandler internal constructor(private val model: SendDanMuViewModel,private val playerId: String) :
    Function2<AndroidScope, Throwable, Unit>{
    override fun invoke(scope: AndroidScope, throwable: Throwable) {
        model.danMuPath.postValue(DanmuExporter.saveDanmu(DanmuBean(),"$playerId.xml"))
    }
}
