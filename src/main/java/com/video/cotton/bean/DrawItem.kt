/*
 * Holds a video URL and an image URL, each with a preset default, plus an optional ad object of
 * any type.
 */
package com.video.cotton.bean

data class DrawItem(
    var videoUrl: String = "http://txmov2.a.yximgs.com/upic/2019/07/19/12/BMjAxOTA3MTkxMjU3MjlfNTY3OTU0NTk3XzE1MzYyNzM5ODQ2XzBfMw==_b_Bd2fc488a8ab090d1c3465148377170d3.mp4?tag=1-1575252564-unknown-0-aaf0c6fdzc-b504707e26db6a3b",
    var imgUrl: String = "https://ali2.a.yximgs.com/bs2/multicover/253195749553086557.jpg",
    var ad: Any? = null,
    ) {
    /**
     * Normal means ad is null, so any non-null ad value makes this false.
     */
    fun isNormal() = ad == null
}
