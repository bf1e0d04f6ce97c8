/*
 * Stores a queued or downloaded video as an ObjectBox entity and also serves as the data-binding
 * observable for its list row. currentCount and job are Transient, so they are not stored.
 * Assigning downState drives the row's display by deriving stateName and stateImg, and each
 * bindable setter notifies observers.
 */
package com.video.cotton.bean

import androidx.databinding.Bindable
import androidx.databinding.BaseObservable
import app.binding.NetworkUtils
import com.core.engine.Engine
import com.drake.net.scope.AndroidScope
import com.ybioqcn.nkg.R
import io.objectbox.BoxStore
import io.objectbox.annotation.Backlink
import io.objectbox.annotation.Entity
import io.objectbox.annotation.Id
import io.objectbox.annotation.Index
import io.objectbox.annotation.Transient
import io.objectbox.relation.ToMany

@Entity
data class DBDownVideo(
    @Id
    var id: Long = 0,
    var videoId: String = "",//视频id
    @Index
    var taskId: String = "",//任务url
    var title: String = "",//视频标题
    var isShort: Boolean = false,//是否是短视频
    var pic: String = "",//视频封面
    var seriesName: String = "",
    var seriesPos: Int = 0,
    var localUrl: String = "",//本地位置
    var savePath: String = "",
    var player_kernel: String? = null,
    @Transient var currentCount: Long = 0,
    var totalCount: Long = 0,
    var parseIndex: Int = 0,
    var sourceIndex: Int = 0,
    @Transient
    var job: AndroidScope? = null,
) : BaseObservable() {

    /**
     * ObjectBox fills this from DBSeries objects whose relation points back to this video; it is
     * not a column of its own.
     */
    @Backlink
    @JvmField var dbSourceList: ToMany<DBSeries> = ToMany(this, DBDownVideo_.dbSourceList)

    @get:Bindable
    var checked: Boolean=false
        set(value) {
            field=value
            notifyPropertyChanged(6)
        }

    /**
     * Setting progress alone does not rewrite stateName, because the percentage is read only when
     * downState is assigned.
     */
    @get:Bindable
    var progress:Int=0
        set(value) {
            field=value
            notifyPropertyChanged(29)
        }

    @get:Bindable
    var showCheck:Boolean=false
        set(value) {
            field=value
            notifyPropertyChanged(35)
        }

    // 0 下载中, 1 准备中, 2/3 等待中, 4 已暂停, 5 出错, 7 完成
    @get:Bindable
    var downState: Int=3
        set(value){
            field=value
            notifyPropertyChanged(18)
            // Values with no branch, such as 2 or 6, keep this 等待中 label.
            var nameStr = "等待中"
            var imageIdInt = -1

            when (value) {
                7 -> {
                    nameStr = "下载完成"
                }

                0 -> {
                    // Uses the current progress, so progress 42 gives 正在下载(42%).
                    nameStr = "正在下载(${progress}%)"
                }

                3 -> {
                    nameStr = "等待中"
                }

                4 -> {
                    nameStr = "已暂停"
                }

                5 -> {
                    // Network availability is checked only at assignment.
                    nameStr = if (NetworkUtils.isNetworkAvailable(Engine.engineApp)) {
                        "下载错误,点击重新下载"
                    } else {
                        "网络出错,点击重新下载"
                    }
                }

                1 -> {
                    nameStr = "准备中"
                }
            }

            stateName = nameStr

            // For example, 2 shows the pause icon, 4 the start icon, and 7 gives -1.
            imageIdInt = when (value) {
                0, 1, 2 -> R.mipmap.iv_down_pause
                3, 4 -> R.mipmap.iv_down_start
                5 -> R.mipmap.iv_down_reset
                else -> -1
            }

            stateImg=imageIdInt
        }

    @get:Bindable
    var stateName = "等待中"
        set(value){
            field=value
            notifyPropertyChanged(39)
        }

    @get:Bindable
    var stateImg=-1
        set(value){
            field=value
            notifyPropertyChanged(38)
        }

    /**
     * Holds the store ObjectBox attaches to resolve dbSourceList; it is kept out of Java
     * serialization.
     */
    @JvmField
    @kotlin.jvm.Transient
    var __boxStore: BoxStore? = null
}
