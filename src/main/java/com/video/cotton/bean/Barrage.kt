/*
 * Wraps a single barrage text as a one-field data class.
 */
package com.video.cotton.bean

data class Barrage(
    val text: String = ""
)
