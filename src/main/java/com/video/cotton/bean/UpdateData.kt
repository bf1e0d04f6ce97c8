/*
 * Carries release details as strings and int flags, and every field defaults to empty or zero, so
 * a partly filled instance still builds.
 */
package com.video.cotton.bean

data class UpdateData(
    val content: String = "",
    val create_time: String = "",
    val dow_url: String = "",
    val is_uopdate: Int = 0,
    val lanzou_dow_url: String = "",
    val now_uopdate: Int = 0,
    val other_url: String = "",
    val packagesize: String = "",
    val updatetime: String = "",
    val version_name: String = "",
    val version_num: String = ""
)
