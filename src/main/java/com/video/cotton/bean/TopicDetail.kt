/*
 * Video entry fields plus a score getter that hides low or unparseable scores.
 */
package com.video.cotton.bean

import kotlin.random.Random

data class TopicDetail(
    val type_id: Int = 0,
    val vod_id: Int = 0,
    val vod_name: String = "",
    val vod_pic: String = "",
    val vod_pic_slide: String = "",
    val vod_remarks: String = "",
    var type: Int = 0,
    var ad: Any? = null
){
    private val vod_score: String = ""

    fun getVod_score(): String {
        // An unparseable score counts as 0; "3.2" becomes a new random "6.0" to "10.0" on each
        // call, while "7.5" is returned as is.
        return if ((vod_score.toFloatOrNull() ?: 0f) <= 5) {
            "${(6..10).random(Random)}.0"
        } else {
            vod_score
        }
    }
}
