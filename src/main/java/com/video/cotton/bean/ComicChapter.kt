/*
 * Holds a comic chapter's title, chapter and page positions, size and image string.
 */
package com.video.cotton.bean

data class ComicChapter(
    var title:String = "",
    var chapterPos:Int = 0,
    var pagePos:Int = 0,
    var size:Int = 0,
    var img:String = ""
)
