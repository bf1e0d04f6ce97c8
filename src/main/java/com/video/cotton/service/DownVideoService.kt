/*
 * Runs a foreground service whose one custom-layout notification shows download progress. onCreate
 * registers the channel, posts a placeholder notification, then observes
 * DownLoadUtils.getProgressLive. On each change of a task's state or progress, it redraws the
 * shared RemoteViews and reposts under id 6. onStartCommand can fill the same views with a title
 * and series from intent extras before progress arrives. The service stops itself once a
 * non-initial state arrives and both task collections in DownLoadUtils are empty.
 */
package com.video.cotton.service

import android.annotation.SuppressLint
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.ComponentName
import android.content.Intent
import android.graphics.Color
import android.os.Build
import android.os.IBinder
import android.widget.RemoteViews
import androidx.core.app.NotificationCompat
import com.core.engine.base.BaseService
import com.video.cotton.R
import com.video.cotton.model.DownLoadUtils
import com.video.cotton.ui.DownActivity

/**
 * 下载视频服务
 */
@SuppressLint("UnspecifiedImmutableFlag")
class DownVideoService : BaseService() {

    companion object {
        const val INITIAL_STATE = 0
    }

    /**
     * Lazy members are first touched in onCreate, after the Context is attached, so packageName
     * and getSystemService are usable.
     */
    private val notificationManager by lazy {
        getSystemService(NOTIFICATION_SERVICE) as NotificationManager
    }
    /**
     * One RemoteViews instance is shared by onCreate, the observer and onStartCommand, and each
     * setter changes the same object the builder holds.
     */
    private val remoteViews by lazy {
        RemoteViews(packageName, R.layout.remote_views)
    }
    /**
     * Tapping the notification opens DownActivity, but this intent is attached only when the
     * observer redraws.
     */
    private val downIntent by lazy {
        val intent = Intent().apply {
            component = ComponentName(packageName, DownActivity::class.java.name)
        }
        PendingIntent.getActivity(this, 1, intent, PendingIntent.FLAG_IMMUTABLE)
    }
    /**
     * The channel id must match the one created in onCreate, or the notification is not shown on
     * API 26 and later.
     */
    private val notificationBuilder by lazy {
        NotificationCompat.Builder(this, "down_video_id_1").apply {
            setSmallIcon(R.mipmap.app_logo)
            setOngoing(true)
            setContentTitle(getString(R.string.app_name))
            setContentText("")
            color = Color.parseColor("#20BC22")
            setOnlyAlertOnce(true)
            setAutoCancel(true)
            setVisibility(NotificationCompat.VISIBILITY_PUBLIC)
        }
    }

    override fun onCreate() {
        super.onCreate()
        // Channels exist only from API 26, and earlier versions use the builder's settings
        // directly.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val notificationChannel = NotificationChannel(
                "down_video_id_1", "视频下载", NotificationManager.IMPORTANCE_DEFAULT
            ).apply {
                description = "显示视频下载进度"
                setShowBadge(true)
                enableVibration(false)
                setSound(null, null)
            }
            notificationManager.createNotificationChannel(notificationChannel)
        }

        remoteViews.setTextViewText(R.id.title, "准备下载")
        remoteViews.setTextViewText(R.id.tv_state, "等待任务...")
        notificationBuilder.setContent(remoteViews)
        // Id 6 is reused by notify and cancel, so every later update replaces this notification.
        startForeground(6, notificationBuilder.build())

        // These locals are captured by the observer and persist between emissions, and state -1
        // forces the first redraw.
        var videoId = ""
        var index = INITIAL_STATE
        var state = -1
        DownLoadUtils.getProgressLive.observe(this) {
            if (it == null) return@observe
            var isNewTask = videoId != it.videoId
            // A different videoId resets tracking, so the new task's first update always redraws.
            if (isNewTask) {
                videoId = it.videoId
                index = INITIAL_STATE
                state = -1
            }
            // Redraws on a state change, on rising progress, or while progress is 0. For example,
            // after 40% in the same state, a 35% update is skipped, but 41% redraws.
            if (state != it.downState || index < it.progress || index == INITIAL_STATE) {
                index = it.progress
                state = it.downState
                remoteViews.setTextViewText(R.id.title, it.stateName)
                remoteViews.setProgressBar(R.id.progress, 100, index, false)
                remoteViews.setTextViewText(R.id.tv_progress, "${index}%")
                val text = "${it.title}-${it.seriesName}"
                remoteViews.setTextViewText(R.id.tv_state, text)
                notificationBuilder.setContent(remoteViews).setContentIntent(downIntent)
                notificationManager.notify(6, notificationBuilder.build())
            }
            // 状态不为0并且没有等待下载和下载中的任务就停止服务
            if (it.downState != INITIAL_STATE) {
                // A downState of 0 never stops the service.
                if (!(DownLoadUtils.getWaitTaskSize.size > 0 || DownLoadUtils.getDownTaskSize.size > 0)) {
                    stopForeground(true)
                    notificationManager.cancel(6)
                    stopSelf()
                }
            }
        }
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        intent?.let {
            // 通知内容
            val title = it.getStringExtra("extra_task_title")
            val series = it.getStringExtra("extra_task_series")
            // Without a title, the intent only starts the service and the views are untouched.
            if (!title.isNullOrEmpty()) {
                val text = if (!series.isNullOrEmpty()) {
                    "$title-$series"
                } else {
                    title
                }
                remoteViews.setTextViewText(R.id.title, "准备下载")
                remoteViews.setTextViewText(R.id.tv_state, text)
                remoteViews.setProgressBar(R.id.progress, 100, 0, false)
                remoteViews.setTextViewText(R.id.tv_progress, "0%")
                // Reposts using the views attached in onCreate, so the filled-in text shows before
                // any progress.
                notificationManager.notify(6, notificationBuilder.build())
            }
        }
        return super.onStartCommand(intent, flags, startId)
    }

    /**
     * Started-only service, so binding returns null.
     */
    override fun onBind(intent: Intent?): IBinder? = null
}
