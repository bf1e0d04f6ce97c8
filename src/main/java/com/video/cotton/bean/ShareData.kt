/*
 * Mutable record of path, type and url strings, each empty by default.
 */
package com.video.cotton.bean

data class ShareData(
    var path: String = "",
    var type: String = "",
    var url: String = ""
)
