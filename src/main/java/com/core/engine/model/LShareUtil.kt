/*
 * Shares text or images to an app that the type key selects, using an explicit ACTION_SEND intent.
 * share routes content that starts with http and has no whitespace through a download into an
 * external cache folder, and the downloaded path is then passed to shareToApp. shareToApp sends
 * content as an image stream when it names an existing file and as plain text otherwise.
 * getFileUri converts a local path into a FileProvider content URI. A failure to start the target
 * is caught rather than thrown.
 */
package com.core.engine.model

import android.content.ComponentName
import android.content.Intent
import android.net.Uri
import androidx.core.content.FileProvider
import com.core.engine.Engine
import com.drake.net.Get
import com.drake.tooltip.b
import download.request.DownloadFileDir
import java.io.File

object LShareUtil {

    /**
     * 获取文件的URI
     */
    fun getFileUri(filePath: String?): Uri? {
        val application = Engine.engineApp
        val file = File(filePath)
        // A path that does not exist yields null instead of a URI.
        if (!file.exists()) return null

        // The authority is the app's package name plus ".fileprovider"; for example, package a.b
        // gives a.b.fileprovider.
        return FileProvider.getUriForFile(
            application.applicationContext,
            application.applicationContext.packageName + ".fileprovider",  // 需要在AndroidManifest.xml中配置
            file
        )
    }

    /**
     * 分享到指定应用
     */
    @JvmStatic
    fun shareToApp(content: String, type: String) {
        val application = Engine.engineApp
        val shareIntent = Intent(Intent.ACTION_SEND)

        // 设置分享目标应用
        val componentName: ComponentName = when (type) {
            "WX" -> ComponentName("com.tencent.mm", "com.tencent.mm.ui.tools.ShareImgUI")
            "QQ" -> ComponentName("com.tencent.mobileqq", "com.tencent.mobileqq.activity.JumpActivity")
            "WX_CIRCLE" -> ComponentName("com.tencent.mm", "com.tencent.mm.ui.tools.ShareToTimeLineUI")
            "QQ_ZONE" -> ComponentName("com.qzone", "com.qzone.module.operation.ui.QZonePublishMoodActivity")
            else -> // 微博
                ComponentName("com.sina.weibo", "com.sina.weibo.composerinde.ComposerDispatchActivity")
        }

        try {
            // An explicit component bypasses the chooser, so a missing target app makes
            // startActivity throw, and that is handled in the catch block.
            shareIntent.component = componentName
            // NEW_TASK is required because the activity is started from the application context,
            // not from an Activity.
            shareIntent.flags = Intent.FLAG_ACTIVITY_NEW_TASK

            // Content containing a slash that names an existing file is sent as an image
            // stream.
            if (content.contains("/") && File(content).exists()) {
                // 分享图片文件
                shareIntent.setType("image/*")
                val fileUri = getFileUri(content)
                shareIntent.putExtra(Intent.EXTRA_STREAM, fileUri)
            } else {
                // 分享文字
                shareIntent.setType("text/plain")
                shareIntent.putExtra(Intent.EXTRA_TEXT, content)
            }

            application.startActivity(shareIntent)
        } catch (e: Exception) {
            b("应用未安装")
        }
    }

    /**
     * 通用分享方法
     */
    @JvmStatic
    fun share(content: String, type: String) {
        if (content.startsWith("http") && content.none { it.isWhitespace() }) {
            if (content.contains("http")) {
                com.drake.net.utils.b.a {
                    shareNetworkImage(content, type)
                }.catch {
                    b("分享失败: " + it.message)
                }
            } else {
                b("图片链接格式错误")
            }
        } else if (content.contains("/")) {
            shareToApp(content, type)
        } else {
            // 分享文字
            shareToApp(content, type)
        }
    }

    /**
     * 下载网络图片并分享
     */
    private suspend fun shareNetworkImage(imageUrl: String, type: String) {
        val application = Engine.engineApp // 需要提供Context实例

        // 创建缓存目录
        val imageCache = File(application.externalCacheDir, "image")
        if (!imageCache.exists()) {
            imageCache.mkdirs()
        }

        // 生成文件名
        val imageName = System.currentTimeMillis().toString() + ".png"

        com.drake.net.utils.b {
            val resultFile = Get<File>(imageUrl) {
                // The DownloadFileDir tag makes the file land in the image cache folder.
                requestBuilder.tag(DownloadFileDir::class.java, DownloadFileDir(imageCache.absolutePath))
                setDownloadFileName(imageName)
            }.await()

            // The downloaded file's absolute path contains a slash and exists, so shareToApp sends
            // it as an image stream.
            shareToApp(resultFile.absolutePath, type)
        }
    }
}
