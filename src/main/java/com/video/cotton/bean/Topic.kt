package com.video.cotton.bean

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * 专题
 */
@Parcelize
data class Topic(
    val topic_id: String = "",
    val topic_blurb: String = "",
    val topic_name: String = "",
    val topic_pic: String = "",
    val topic_pic_slide: String = "",
    val topic_sub: String = "",
    val count : Int
):Parcelable
