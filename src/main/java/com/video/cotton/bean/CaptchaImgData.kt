/*
 * Pairs a captcha id with its image, both mutable.
 */
package com.video.cotton.bean

data class CaptchaImgData(
    var captcha_id: String = "",
    var img: String = ""
)
