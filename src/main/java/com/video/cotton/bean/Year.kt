/*
 * Pairs a type id with its name, both strings defaulting to empty.
 */
package com.video.cotton.bean

data class Year(
    val type_id: String="",
    val type_name: String="",
)
