/*
 * Mutable name and id pair, both defaulting to empty strings.
 */
package com.core.video.bean

data class DeviceData(var name: String = "", var id: String = "")
