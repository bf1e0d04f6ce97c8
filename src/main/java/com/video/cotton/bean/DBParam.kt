package com.video.cotton.bean

import io.objectbox.annotation.Entity
import io.objectbox.annotation.Id
import io.objectbox.relation.ToOne

@Entity
data class DBParam(
    @Id
    var id: Long = 0,
    val paramsKey: String = "",
    val paramsValue: String = ""
) {
    /**
     * Set by ObjectBox, not the constructor; links each param to one search rule.
     */
    lateinit var searchRule: ToOne<DBSearchRule>
}
