package com.video.cotton.fragment

import com.drake.brv.DefaultDecoration

// 集数列表的分割线设置
internal val SeriesDecoration: DefaultDecoration.() -> Unit = {
    f(15)
    b = true
    c = true
}
