/*
 * Groups three Int colours: background, menu font and selection colour.
 */
package com.lanrorex.novel.bean

data class ReadColorBean(
    var bgColor: Int,
    var menuFontColor: Int,
    var selColor: Int
)
