/*
 * Stores a search request configuration as an ObjectBox entity. Params and headers can be reached
 * through backlinked ToMany relations, whose links are held by DBParam and DBHeader entities
 * pointing back here.
 */
package com.video.cotton.bean

import io.objectbox.BoxStore
import io.objectbox.annotation.Backlink
import io.objectbox.annotation.Entity
import io.objectbox.annotation.Id
import io.objectbox.relation.ToMany

@Entity
data class DBSearchRule(
    @Id var id: Long = 0,
    val page: String = "",
    val pagePos: Int = 0,
    val reqCharset: String = "",
    val reqType: String = "",
    val ruleLinkList: String = "",
    val url: String = "",
    val userAgent: String = "",
    val headers: MutableList<DBHeader> = mutableListOf(),
    val params: MutableList<DBParam> = mutableListOf()
    ){

    /*关联关系*/
    @Backlink
    @JvmField var paramsRule: ToMany<DBParam> = ToMany(this, DBSearchRule_.paramsRule)
    @Backlink
    @JvmField var headersRule: ToMany<DBHeader> = ToMany(this, DBSearchRule_.headersRule)

    /**
     * ObjectBox attaches the store here so the backlinked lists can load lazily.
     */
    @JvmField
    @kotlin.jvm.Transient
    var __boxStore: BoxStore? = null
}
