/*
 * Holds one By entry as a type id and name pair.
 */
package com.video.cotton.bean

data class By(
    val type_id: String = "",
    val type_name: String = ""
)
