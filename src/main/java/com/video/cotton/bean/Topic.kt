/*
 * Topic record made Parcelable by hand, writing and reading each field itself.
 */
package com.video.cotton.bean

import android.os.Parcel
import android.os.Parcelable

/**
 * 专题
 */
data class Topic(
    val topic_id: String = "",
    val topic_blurb: String = "",
    val topic_name: String = "",
    val topic_pic: String = "",
    val topic_pic_slide: String = "",
    val topic_sub: String = "",
    val count : Int
):Parcelable {
    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // Writes the six strings in declaration order, then count; createFromParcel must read them
        // in this exact order.
        listOf(topic_id, topic_blurb, topic_name, topic_pic, topic_pic_slide, topic_sub).forEach(dest::writeString)
        dest.writeInt(count)
    }

    companion object CREATOR : Parcelable.Creator<Topic> {
        /**
         * Reads six strings, then count, mirroring writeToParcel.
         */
        override fun createFromParcel(p: Parcel) = Topic(p.readString()!!, p.readString()!!, p.readString()!!,
            p.readString()!!, p.readString()!!, p.readString()!!, p.readInt())

        /**
         * Returns an array whose slots all start as null.
         */
        override fun newArray(size: Int) = arrayOfNulls<Topic>(size)
    }
}
