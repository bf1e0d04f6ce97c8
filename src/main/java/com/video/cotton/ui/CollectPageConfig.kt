package com.video.cotton.ui

import app.cotton.storage.FallbackResponseConverter

/** 收藏列表请求：附加 page=all 参数并设置转换器。 */
internal val CollectPageConfig: com.drake.net.request.UrlRequest.() -> Unit = {
    d("page", "all")
    b_3 = FallbackResponseConverter()
}
