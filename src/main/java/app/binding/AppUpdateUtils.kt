/*
 * Finds where a downloaded update APK is stored and passes it to the system installer. apkFileOf
 * combines fileNameOf and hasExternalStorage into a path for each version. installApk gets a
 * FileProvider view intent from buildInstallIntent and starts it only when some activity can
 * handle it.
 */
package app.binding

import android.content.Context
import android.content.Intent
import android.content.pm.ResolveInfo
import android.os.Environment
import androidx.core.content.FileProvider
import com.core.engine.Engine
import com.core.engine.bean.UpdateBean
import java.io.File

object AppUpdateUtils {
/**
 * Example: version 2.1 with the name app.apk gives update/2.1/app.apk under the external files
 * dir, or files/update/2.1/app.apk internally.
 */
fun apkFileOf(updateAppBean: UpdateBean): File {
    // 取得 APK 文件名
    val fileName = fileNameOf(updateAppBean)

    // 检查存储环境
    return if (hasExternalStorage()) {
        // 外部存储路径
        File(Engine.engineApp.getExternalFilesDir("update"), "${updateAppBean.version}/$fileName")
    } else {
        // 内部存储路径
        File(Engine.engineApp.filesDir, "update/${updateAppBean.version}/$fileName")
    }
}

/**
 * 安装APK核心逻辑
 * @param context 上下文
 * @param appFile APK文件
 * @return 是否成功构建安装 Intent
 */
fun installApk(context: Context, appFile: File): Boolean = try {
    buildInstallIntent(context, appFile)?.let { intent ->
        val resolveList: List<ResolveInfo> =
            context.packageManager.queryIntentActivities(intent, 0)
        // This check keeps startActivity from being called with no handler. The result is still
        // true once an intent has been built.
        if (resolveList.size > 0) {
            context.startActivity(intent)
        }
        true
    } ?: false
} catch (e: Exception) {
    false
}

fun fileNameOf(updateAppBean: UpdateBean): String {
    // Takes everything after the last slash, so a URL ending in /dl/app.apk yields app.apk. With
    // no slash, lastIndexOf returns -1 and the whole string is tested.
    val updateUrl = updateAppBean.updateUrl
    // Any name not ending in ".apk" falls back to "temp.apk".
    return updateUrl.substring(updateUrl.lastIndexOf("/") + 1).let { if (it.endsWith(".apk")) it else "temp.apk" }
}
/**
 * 构建安装Intent
 */
fun buildInstallIntent(context: Context, file: File): Intent? = try {
    Intent(Intent.ACTION_VIEW).apply {
        flags = Intent.FLAG_ACTIVITY_NEW_TASK
        addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        addFlags(Intent.FLAG_GRANT_PERSISTABLE_URI_PERMISSION)

        // getUriForFile throws when the file is outside the paths set up for this authority, and
        // the catch turns that into null.
        val uri = FileProvider.getUriForFile(
            context,
            "${context.applicationContext.packageName}.fileprovider",
            file
        )
        setDataAndType(uri, "application/vnd.android.package-archive")
    }
} catch (e: Exception) {
    null
}

/**
 * 检查外部存储是否可用
 */
fun hasExternalStorage(): Boolean {
    return (Environment.getExternalStorageState() == Environment.MEDIA_MOUNTED) ||
            !Environment.isExternalStorageRemovable()
}
}
