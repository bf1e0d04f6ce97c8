/*
 * Persists a key/value parameter in ObjectBox, linked to one DBSearchRule through a to-one
 * relation.
 */
package com.video.cotton.bean

import io.objectbox.BoxStore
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
     * Links each param to one search rule.
     */
    @JvmField var searchRule: ToOne<DBSearchRule> = ToOne(this, DBParam_.searchRule)

    /**
     * Transient, so it is neither stored as a property nor serialized.
     */
    @JvmField
    @kotlin.jvm.Transient
    var __boxStore: BoxStore? = null
}
