package com.video.cotton.fragment

import com.drake.brv.BindingAdapter

// hasMore callback: the details list never loads a further page
val DetailsEmptyBlock: BindingAdapter.(List<Any?>?) -> Boolean = {
        false
    }
