/*
 * Carries a mutable watch-progress record that can be parcelled and posted as a LiveEventBus
 * event. writeToParcel writes every field in constructor order, and Creator reads them back in
 * that same order to rebuild the object. CREATOR exposes that Creator to the parcel machinery.
 */
package com.video.cotton.bean

import android.os.Parcel
import android.os.Parcelable
import androidx.databinding.BaseObservable
import com.jeremyliao.liveeventbus.core.LiveEvent

data class WatchVideoData(
    var id: String = "",
    var time: Long = 0,
    var currentTime: Long = 0,
    var totalTime: Long = 0,
    var watchTime: Long = 0,
    var totalPoint: Int = 0,
    var point: Int = 0,
    var rewardNum: Int = 0,
    var status: Boolean = true,
    var name: String = "",
    var shareType: String = "text"
) : BaseObservable(), Parcelable, LiveEvent {

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Write order must match the read order in createFromParcel exactly, or fields shift into the
     * wrong slots.
     */
    override fun writeToParcel(out: Parcel, p1: Int) {
        out.writeString(id)
        out.writeLong(time)
        out.writeLong(currentTime)
        out.writeLong(totalTime)
        out.writeLong(watchTime)
        out.writeInt(totalPoint)
        out.writeInt(point)
        out.writeInt(rewardNum)
        // Boolean stored as an int, 1 or 0, and read back as nonzero.
        out.writeInt(if (status)1 else 0)
        out.writeString(name)
        out.writeString(shareType)
    }

    class Creator : Parcelable.Creator<WatchVideoData> {
        override fun newArray(size: Int): Array<WatchVideoData?> {
            return arrayOfNulls(size)
        }

        override fun createFromParcel(parcel: Parcel): WatchVideoData {
            // The `!!` throws if a null string comes back from the parcel.
            return WatchVideoData(parcel.readString()!!,
                parcel.readLong(),parcel.readLong(),
                parcel.readLong(),parcel.readLong(),
                parcel.readInt(),parcel.readInt(),
                parcel.readInt(),parcel.readInt() != 0,
                parcel.readString()!!,parcel.readString()!!)
        }
    }

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<WatchVideoData> = Creator()
    }
}
