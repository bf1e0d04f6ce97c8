/*
 * Holds the fields of an update record, all mutable and defaulting to an empty string or false.
 */
package com.core.engine.bean

data class UpdateBean(
    var name: String = "",
    var size: String = "",
    var version: String = "",
    var updateTime: String = "",
    var content: String = "",
    var isForce: Boolean = false,
    var updateUrl: String = "",
    var isWeb: Boolean = false,
)
