/*
 * Holds code, msg and time, defaulting to 0 and empty strings.
 */
package com.video.cotton.bean

data class EmptyBean(val code: Int = 0, val msg: String = "", val time: String = "")
