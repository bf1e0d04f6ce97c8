/*
 * ObjectBox entity holding one content rule's five string fields, each empty by default.
 */
package com.video.cotton.bean

import io.objectbox.annotation.Entity
import io.objectbox.annotation.Id

@Entity
data class DBContentRule(
    @Id
    var id: Long = 0,

    val pageAllRule:String="",
    val pathRule:String="",
    val decode:String="",
    val contentPattern:String="",
    val chapterHostPrefix:String="",
)
