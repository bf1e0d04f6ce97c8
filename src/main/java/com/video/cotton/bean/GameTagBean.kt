/*
 * Mutable pairing of a tag with its link, both defaulting to empty strings.
 */
package com.video.cotton.bean

data class GameTagBean(
    var tag:String = "",
    var url:String = "",
)
