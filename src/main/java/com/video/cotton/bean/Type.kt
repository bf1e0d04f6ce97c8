/*
 * Pairs a type id with its name, both strings that default to empty.
 */
package com.video.cotton.bean

data class Type(
    val type_id: String = "",
    val type_name: String = ""
)
