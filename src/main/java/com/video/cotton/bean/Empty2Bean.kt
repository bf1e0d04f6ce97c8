/*
 * Holds a code and a message, like EmptyBean but using message instead of msg and having no time.
 */
package com.video.cotton.bean

data class Empty2Bean(val code: Int = 0, val message: String = "")
