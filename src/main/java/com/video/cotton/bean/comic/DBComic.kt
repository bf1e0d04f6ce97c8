/*
 * Stores a comic entry from a named source in ObjectBox, where id 0 makes ObjectBox assign a new
 * id on put.
 */
package com.video.cotton.bean.comic

import io.objectbox.annotation.Entity
import io.objectbox.annotation.Id

@Entity
data class DBComic(
    var title: String = "",
    var img: String = "",
    var author: String = "",
    var intro: String = "",
    var detailUrl: String = "",
    var sourceName: String = "",
    @Id var id: Long = 0
)
