/*
 * Carries a single key string that is empty by default.
 */
package com.video.cotton.bean

data class EmailCodeData(val key: String = "")
