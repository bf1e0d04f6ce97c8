/*
 * Wraps an optional DomainData payload with code, msg and time fields, so callers must handle a
 * null data.
 */
package com.video.cotton.bean

data class DomainResponse(
    val code: Int = 0,
    val msg: String = "",
    val time: String = "",
    val data: DomainData? = null
)
