/*
 * Mutable name and url pair, both defaulting to empty strings.
 */
package com.core.video.bean

data class ParseBean(var parseName: String = "", var parseUrl: String = "")
