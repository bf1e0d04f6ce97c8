/*
 * Fetches the danmu list for a player id from the configured danmu host, saves it through
 * DanmuExporter as "<playerId>.xml" and posts the result to danMuPath.
 */
package com.video.cotton.ui

import com.core.video.bean.DanmuBean
import com.drake.net.Get
import com.video.cotton.model.Api
import app.util3.ResponseConverter
import danmu.DanmuExporter
import kotlinx.coroutines.CoroutineScope

internal suspend fun CoroutineScope.loadDanMu(playerId: String,model: SendDanMuViewModel){
    val result = Get<DanmuBean>("${Api.instance.dmHost}/dmku/index.php?ac=get&id=$playerId") {
        converter = ResponseConverter()
    }.await()
    model.danMuPath.postValue(DanmuExporter.saveDanmu(result, "$playerId.xml"))
}
