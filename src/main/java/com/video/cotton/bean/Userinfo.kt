/*
 * Holds a user's account profile as a data class and lets it pass between Android components as a
 * Parcelable. writeToParcel writes every field in constructor order, and CREATOR reads them back
 * in that same order, so the two lists must change together. Strings are read back with a non-null
 * assertion. getMaskedEmail turns the email into a display form.
 */
package com.video.cotton.bean

import android.os.Parcel
import android.os.Parcelable

data class Userinfo(
    var avatar: String = "",
    val token: String = "",
    val user_name: String = "",
    var user_nick_name: String = "",
    val member_id: String = "",
    val source_member: String = "",
    val username: String = "",
    var nickname: String = "",
    val mobile: String = "",
    var email: String = "",
    val status: String = "",
    var headimg: String = "",
    val invite_code: String = "",
    val realname: String = "",
    val sex: String = "",
    val birthday: String = "",
    val point: String = "0",
    val balance_money: String = "0.0",
    val sign_time: String = "",
    val password: Int = 0,
    val cycle_sigin:Int = 0,
    val sign_days_series:Int = 0,
    val exchange_money:String = "0",
) : Parcelable {

    fun getMaskedEmail(): String {
        // 如果email为空，返回"绑定邮箱"
        if (email.isEmpty()) {
            return "绑定邮箱"
        }
        
        val atIndex = email.indexOf('@')
        if (atIndex <= 0) {
            return email // 如果没有@符号或@在开头，返回原字符串
        }
        
        val prefix = email.substring(0, minOf(3, atIndex)) // 取邮箱@前最多三个字符
        val suffix = email.substring(atIndex) // 取@及后面的部分
        return "${prefix}***${suffix}"
    }

    companion object CREATOR : Parcelable.Creator<Userinfo> {
        /**
         * Arguments are positional, so their order must match writeToParcel exactly, and a null
         * string read from the parcel throws at the !! assertion.
         */
        override fun createFromParcel(parcel: Parcel): Userinfo = Userinfo(
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readInt(),
            parcel.readInt(),
            parcel.readInt(),
            parcel.readString()!!
        )

        /**
         * Returns an array of nulls of the requested size, as Parcelable.Creator requires for
         * typed arrays.
         */
        override fun newArray(size: Int): Array<Userinfo?> = Array(size) { null }
    }

    /**
     * The three ints use writeInt among the strings, so changing a field's type here means
     * changing the matching read call in createFromParcel too.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(this.avatar)
        parcel.writeString(this.token)
        parcel.writeString(this.user_name)
        parcel.writeString(this.user_nick_name)
        parcel.writeString(this.member_id)
        parcel.writeString(this.source_member)
        parcel.writeString(this.username)
        parcel.writeString(this.nickname)
        parcel.writeString(this.mobile)
        parcel.writeString(this.email)
        parcel.writeString(this.status)
        parcel.writeString(this.headimg)
        parcel.writeString(this.invite_code)
        parcel.writeString(this.realname)
        parcel.writeString(this.sex)
        parcel.writeString(this.birthday)
        parcel.writeString(this.point)
        parcel.writeString(this.balance_money)
        parcel.writeString(this.sign_time)
        parcel.writeInt(this.password)
        parcel.writeInt(this.cycle_sigin)
        parcel.writeInt(this.sign_days_series)
        parcel.writeString(this.exchange_money)
    }

    /**
     * Zero means the parcel holds no special objects such as file descriptors.
     */
    override fun describeContents(): Int = 0

}
