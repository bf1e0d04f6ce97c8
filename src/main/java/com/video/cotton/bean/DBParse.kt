/*
 * Persists one parse entry in ObjectBox, tied to a single DBSeries through a to-one relation.
 */
package com.video.cotton.bean

import io.objectbox.BoxStore
import io.objectbox.annotation.Entity
import io.objectbox.annotation.Id
import io.objectbox.relation.ToOne

/**
 * Only play_key may be null; the other text fields default to empty strings.
 */
@Entity
data class DBParse(
    @Id
    var id: Long = 0,
    var pares_type: String = "",
    var redirect: Int = 0,
    var parse_url: String = "",
    val play_prop: String = "",
    var play_key: String? = null
) {
    /**
     * Ties each parse entry to one series.
     */
    @JvmField var dbSeries: ToOne<DBSeries> = ToOne(this, DBParse_.dbSeries)

    @JvmField
    @kotlin.jvm.Transient
    var __boxStore: BoxStore? = null
}
