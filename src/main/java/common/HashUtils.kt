/*
 * Only the active and failed callbacks log anything; idle, pause, finish and install are left
 * empty. Each log line carries the app name, and the progress line also carries the bytes so far
 * over the total.
 */
package common

import com.bytedance.sdk.openadsdk.TTAppDownloadListener
import com.drake.logcat.LogCat

/** Download listener of an express ad: logs the app download's progress. */
class HashUtils : TTAppDownloadListener {
    override fun onIdle() {}

    override fun onDownloadActive(totalBytes: Long, currBytes: Long, fileName: String?, appName: String?) {
        // A call with 512 of 2048 bytes done logs "512/2048" after the app name; the file name is
        // not logged.
        LogCat.c("下载中 $appName $currBytes/$totalBytes")
    }

    override fun onDownloadPaused(totalBytes: Long, currBytes: Long, fileName: String?, appName: String?) {}

    override fun onDownloadFailed(totalBytes: Long, currBytes: Long, fileName: String?, appName: String?) {
        LogCat.c("下载失败 $appName")
    }

    override fun onDownloadFinished(totalBytes: Long, fileName: String?, appName: String?) {}

    override fun onInstalled(fileName: String?, appName: String?) {}
}
