/*
 * Holds one library entry; every field has a default, so the no-argument constructor works.
 */
package com.video.cotton.bean

data class Library(
    val id: String = "",
    val pic: String = "",
    val title: String = "",
    val type: Int = 0,
    var ad:Any?=null
)
