/*
 * Stores one header key/value pair in ObjectBox, linked to a single DBSearchRule through a to-one
 * relation.
 */
package com.video.cotton.bean

import io.objectbox.BoxStore
import io.objectbox.annotation.Entity
import io.objectbox.annotation.Id
import io.objectbox.relation.ToOne

@Entity
data class DBHeader(
    @Id
    var id:Long=0,
    val headKey: String = "",
    val headValue: String = ""
) {
    @JvmField var searchRule: ToOne<DBSearchRule> = ToOne(this, DBHeader_.searchRule)

    @JvmField
    @kotlin.jvm.Transient
    var __boxStore: BoxStore? = null
}
