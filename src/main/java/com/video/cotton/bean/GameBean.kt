/*
 * Mutable record of a game entry's image, title, link and tag, each defaulting to an empty string.
 */
package com.video.cotton.bean

data class GameBean(
    var img:String = "",
    var title:String = "",
    var url:String = "",
    var tag:String = "",
)
