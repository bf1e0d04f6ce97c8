/*
 * Builds the coroutine that shares a video. It GETs the memberrecommend Video endpoint under the
 * Api base URL, with the request set up by ShareVideoRequestConfig. It then opens a SharePopup on
 * the fragment's activity with the returned path.
 */
package com.video.cotton.fragment

import com.core.engine.weight.SharePopup
import com.drake.net.Get
import com.lxj.xpopup.core.BasePopupView
import com.video.cotton.bean.ShareVideoData
import com.video.cotton.model.Api
import kotlinx.coroutines.CoroutineScope
import com.lxj.xpopup.core.PopupInfo as PopupOptions

fun ShareVideoImgTask(fragment: DetailsFragment): suspend CoroutineScope.() -> Unit = {
    // 获取分享视频时返回的数据
    val detailUrl = "${Api.instance.baseUrl()}/memberrecommend/api/memberrecommend/Video"
    val callback = ShareVideoRequestConfig(fragment)
    val data = Get<ShareVideoData>(detailUrl, block = callback).await()

    fragment.requireActivity()
    val popupInfo = PopupOptions()
    val view: BasePopupView = SharePopup(fragment.requireActivity(), data.path)
    view.popupInfo = popupInfo
    view.show()
}
