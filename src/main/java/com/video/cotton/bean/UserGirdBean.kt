/*
 * Mutable grid item that holds an image id, a title and a read flag.
 */
package com.video.cotton.bean

data class UserGirdBean(
    var imgId: Int = 0,
    var title: String = "",
    var read:Boolean = false
)
