/*
 * An ObjectBox entity that stores a stream address, its referer and optional playback fields. It
 * links to one DBDownVideo, and many DBParse rows link back to it. ObjectBox uses __boxStore to
 * resolve the ToOne and ToMany relations lazily.
 */
package com.video.cotton.bean

import io.objectbox.BoxStore
import io.objectbox.annotation.Backlink
import io.objectbox.annotation.Entity
import io.objectbox.annotation.Id
import io.objectbox.relation.ToMany
import io.objectbox.relation.ToOne

@Entity
data class DBSeries(
    @Id
    var id: Long = 0,
    var seriesUrl: String = "",//m3u8地址
    var referer: String = "",//m3u8需要的referer
    val uycut: Boolean? = false,  //uycut广生成的直链
    val expire_time: Long? = 0,//有效期时间戳(秒)
    val m3u8api: String? = null,//m3u8Api地址修改广
    val timestamp: Long? = 0,
    val player_kernel: String? = null,//内核(默认使用系统自带)
) {

    /**
     * This list is not stored in this entity; it is filled from the DBParse side's relation that
     * points at this series.
     */
    @Backlink
    @JvmField var dbParseList: ToMany<DBParse> = ToMany(this, DBSeries_.dbParseList)

    @JvmField var dbVideoData: ToOne<DBDownVideo> = ToOne(this, DBSeries_.dbVideoData)

    @JvmField
    @kotlin.jvm.Transient
    var __boxStore: BoxStore? = null
}
