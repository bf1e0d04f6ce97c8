/*
 * Stores one site rule as an ObjectBox entity and lets it be passed between Android components as
 * a Parcelable. The string fields and the type are stored as columns. The content, search and list
 * sub-rules are linked through ToOne relations. Parceling carries only the constructor fields, so
 * a copy read back from a Parcel has unset relations and default transient rule objects.
 */
package com.video.cotton.bean

import android.os.Parcel
import android.os.Parcelable

import io.objectbox.BoxStore
import io.objectbox.annotation.Entity
import io.objectbox.annotation.Id
import io.objectbox.annotation.Transient
import io.objectbox.relation.ToOne

@Entity
data class DBRule(
    @Id var id: Long=0,                 /*主键*/
    val author_rule: String = "",       /*作者*/
    val charset: String = "",           /*字符集*/
    val description_rule: String = "",  /*描述规则*/
    val host: String = "",              /*网站地址*/
    val detailPrefix: String = "",      /*详情前缀*/
    val isReferer: Boolean = false,     /*UA防盗链*/
    val page_rule: String = "",         /*分页格式*/
    val name_rule: String = "",         /*名称规则*/
    val pic_rule: String = "",          /*图片规则*/
    val imgPrefix: String = "",         /*图片前缀*/
    val linkPrefix: String = "",        /*链接前缀*/
    val title: String = "",             /*标题*/
    val type: Long = 1                  /*类型*/
) : Parcelable {

    /*关联关系*/
    @JvmField var contentRule: ToOne<DBContentRule> = ToOne(this, DBRule_.contentRule)
    @JvmField var searchRule: ToOne<DBSearchRule> = ToOne(this, DBRule_.searchRule)
    @JvmField var listRule: ToOne<DBListRule> = ToOne(this, DBRule_.listRule)

    @Transient
    val list_rule: DBListRule = DBListRule()
    @Transient
    val search_rule: DBSearchRule = DBSearchRule()
    @Transient
    val content_rule: DBContentRule = DBContentRule()

    /**
     * The write order must match the read order in createFromParcel exactly, or fields shift;
     * isReferer is written as 1 or 0.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(id)
        parcel.writeString(author_rule)
        parcel.writeString(charset)
        parcel.writeString(description_rule)
        parcel.writeString(host)
        parcel.writeString(detailPrefix)
        parcel.writeInt(if (isReferer) 1 else 0)
        parcel.writeString(page_rule)
        parcel.writeString(name_rule)
        parcel.writeString(pic_rule)
        parcel.writeString(imgPrefix)
        parcel.writeString(linkPrefix)
        parcel.writeString(title)
        parcel.writeLong(type)
    }

    companion object CREATOR : Parcelable.Creator<DBRule> {
        /**
         * Reads run in the same order as writeToParcel; an int of 1 becomes isReferer true through
         * != 0, and a null string would throw at !!.
         */
        override fun createFromParcel(parcel: Parcel): DBRule {
            return DBRule(
                parcel.readLong(),
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readInt() != 0,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readLong()
            )
        }

        /**
         * Entries start null until the framework fills them.
         */
        override fun newArray(size: Int): Array<DBRule?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * ObjectBox sets this store reference on entities it puts or reads, so the ToOne relations can
     * load their targets.
     */
    @JvmField
    @kotlin.jvm.Transient
    var __boxStore: BoxStore? = null
}
