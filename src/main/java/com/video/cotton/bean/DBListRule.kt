/*
 * Stores one list rule as an ObjectBox entity.
 */
package com.video.cotton.bean

import io.objectbox.annotation.Entity
import io.objectbox.annotation.Id

/**
 * An id of 0 lets ObjectBox assign a new id when the object is first put.
 */
@Entity
data class DBListRule(
    @Id
    var id: Long = 0,
    val pos: Int = 0,
    val ruleHref: String = "",
    val ruleLabel: String = "",
    val ruleTitle: String = "",
    val sort: Boolean = false,
)
