/*
 * Mutable url with an index name and number, defaulting to empty strings and zero.
 */
package com.core.video.bean

data class M3U8Bean(var url: String = "", var indexName: String = "", var index: Int = 0)
