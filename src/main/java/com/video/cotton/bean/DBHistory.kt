/*
 * Stores one history entry: a key, its creation time and a tag.
 */
package com.video.cotton.bean

import io.objectbox.annotation.Entity
import io.objectbox.annotation.Id

@Entity
data class DBHistory(
    @Id
    var id: Long = 0,
    var key: String = "",
    var createTime: Long = 0,
    var tag:Int=0
)
