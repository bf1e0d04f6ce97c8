/*
 * Plain holder for one chapter: source name, image, position, title, URL and ComicChapter list.
 */
package com.video.cotton.bean

data class SearchRuleChapterData(
    var sourceName:String = "",
    var img:String = "",
    var pos:Int = 0,
    var chapterTitle:String = "",
    var chapterUrl:String = "",
    var picList:ArrayList<ComicChapter> = arrayListOf()
)
