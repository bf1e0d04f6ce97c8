/*
 * Pairs a Long time with a string st, defaulting to zero and empty.
 */
package com.video.cotton.bean

data class M3u8Data(
    var time: Long = 0L,
    var st: String = "",
)
