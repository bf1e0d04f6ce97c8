/*
 * Starts the download service, passing the title and series as intent extras only when they are
 * not null, and does nothing when there is no context.
 */
package app.cotton.storage

import android.content.Context
import android.content.Intent
import android.os.Build
import com.video.cotton.service.DownVideoService

object DownloadLauncher {
    fun startDownload(context: Context?, title: String?, series: String?) {
        if (context == null) return
        val intent = Intent(context, DownVideoService::class.java)
        if (title != null) {
            intent.putExtra("extra_task_title", title)
        }
        if (series != null) {
            intent.putExtra("extra_task_series", series)
        }
        // From API 26 onward a background start has to go through startForegroundService, and the
        // started service must then call startForeground promptly.
        if (Build.VERSION.SDK_INT >= 26) {
            context.startForegroundService(intent)
        } else {
            context.startService(intent)
        }
    }
}
