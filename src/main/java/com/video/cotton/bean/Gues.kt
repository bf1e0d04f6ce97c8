/*
 * Immutable record of an id, picture and title, each defaulting to an empty string.
 */
package com.video.cotton.bean

data class Gues(
    val id: String = "",
    val pic: String = "",
    val title: String = ""
)
