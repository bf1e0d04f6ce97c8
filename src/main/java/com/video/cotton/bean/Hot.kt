/*
 * Holds one hot entry with a name, a type code and an id.
 */
package com.video.cotton.bean

data class Hot(
    var type: Int = 0,
    val name: String = "",
    var id : Long = 0
)
