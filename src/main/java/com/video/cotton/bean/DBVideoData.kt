/*
 * An ObjectBox entity for a watched or local video: progress, series position, record and collect
 * flags, and a sync type. Data binding observes it for list selection through the transient
 * checked and showCheck fields. It also goes through Parcels: writeToParcel and CREATOR must
 * handle the constructor fields in the same order. None of the transient fields are parcelled, so
 * a rebuilt copy has selection reset to false and time recomputed.
 */
package com.video.cotton.bean

import android.os.Parcel
import android.os.Parcelable
import androidx.databinding.BaseObservable
import androidx.databinding.Bindable
import com.jeremyliao.liveeventbus.core.LiveEvent
import com.video.cotton.model.Api
import io.objectbox.annotation.Entity
import io.objectbox.annotation.Id
import io.objectbox.annotation.Transient
import player.PlayerUtils

@Entity
data class DBVideoData(
    //本地视频
    @Id
    var id: Long = 0,//数据库id
    var videoId: String = "",//视频id，映射m3u8、网页
    var title: String = "",
    var pic: String = "",
    var playTime: Long = 0,//播放进度 单位毫秒
    var duration: Long = 0,//总时长
    var seriesIndex: Int = 0,//本地视频index
    var seriesName: String = "",  //当前播放集数
    var createTime: Long = 0,
    var isRecord: Boolean = false,//是否观看记录
    var isCollect: Boolean = false,//观看历史是否收藏
    var type: Int? = 0,//0 未同步，1 已同步，3.网页缓存 4.未登录

    ) : BaseObservable(), LiveEvent,Parcelable {

    @Bindable
    @Transient
    var checked: Boolean = false
        set(value) {
            field = value
            // binding id of "checked"
            notifyPropertyChanged(6)
        }

    /**
     * This flag is also unpersisted UI state. Its setter notifies binding so checkboxes can be
     * shown or hidden for the whole list.
     */
    @Bindable
    @Transient
    var showCheck: Boolean = false
        set(value) {
            field = value
            // binding id of "showCheck"
            notifyPropertyChanged(35)
        }

    /**
     * This value is formatted once, when the object is constructed, from the playTime held at that
     * moment. Later changes to playTime do not update it.
     */
    @Transient
    var time: String? = PlayerUtils.formatTime(playTime)


    fun getTypeName(): String {
        // With no token the label reads 未登录 whatever the sync state; the stored type is kept.
        val type = if (Api.instance.getToken2().isEmpty()) 4 else type

        // If a token exists and type is 3, the else branch returns 已同步. A null type reads as 未同步.
        return when(type){
            0,null->"未同步"
            1->"已同步"
            4->"未登录"
            else -> "已同步"
        }
    }

    fun getSeriesTitle(): String {
        // A blank seriesName still leaves a trailing space after the title.
        return "$title $seriesName"
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * The field order here must match the argument order in createFromParcel, so adding a field
     * means changing both places.
     */
    override fun writeToParcel(out: Parcel, i: Int) {
        with(out) {
            writeLong(id)
            writeString(videoId)
            writeString(title)
            writeString(pic)
            writeLong(playTime)
            writeLong(duration)
            writeInt(seriesIndex)
            writeString(seriesName)
            writeLong(createTime)
            // Booleans travel as 1 or 0 and are read back with != 0.
            writeInt(if (isRecord) 1 else 0)
            writeInt(if (isCollect) 1 else 0)
            // presence flag, then the value only when present
            val type = type
            if (type == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeInt(type)
            }
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<DBVideoData> = object : Parcelable.Creator<DBVideoData> {
            override fun createFromParcel(parcel: Parcel): DBVideoData {
                // The reads follow the constructor's parameter order. The !! calls rely on
                // writeToParcel always writing non-null Kotlin Strings. For example, a type of 3
                // is written as 1 then 3 and read back as 3, while a null type is written as 0 and
                // read back as null.
                return DBVideoData(
                    parcel.readLong(),
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readLong(),
                    parcel.readLong(),
                    parcel.readInt(),
                    parcel.readString()!!,
                    parcel.readLong(),
                    parcel.readInt() != 0,
                    parcel.readInt() != 0,
                    if (parcel.readInt() == 0) null else parcel.readInt()
                )
            }
            // Platform Parcelable arrays start filled with nulls.
            override fun newArray(size: Int): Array<DBVideoData?> {
                return arrayOfNulls(size)
            }
        }
    }

}
