/*
 * Pairs a type_id with a type_name, and both are strings that default to empty.
 */
package com.video.cotton.bean

data class ExtType(val type_id: String = "", val type_name: String = "")
