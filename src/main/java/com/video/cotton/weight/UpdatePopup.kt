/*
 * Shows an update dialog built from UpdateData and appends a green alternative link to the release
 * notes. On creation it checks whether a readable APK already exists at the path AppUpdateUtils
 * derives from updateBean, and labels the button to either install it or upgrade. Each upgrade
 * click switches between the two download URLs, downloads the APK into a folder named after the
 * version with progress shown, and then opens the installer. If the download fails, the button
 * becomes a retry button. The binding field is assigned only at the end of onCreate, and the click
 * handler reads it from there.
 */
package com.video.cotton.weight

import android.annotation.SuppressLint
import android.content.Context
import android.content.pm.PackageManager
import android.graphics.Color
import click.throttleClick
import com.core.engine.Engine
import com.core.engine.bean.UpdateBean
import com.drake.net.Get
import com.drake.net.utils.b
import com.drake.spannable.span.ColorSpan
import com.lxj.xpopup.core.CenterPopupView
import com.video.app.R
import com.video.cotton.bean.UpdateData
import com.video.cotton.databinding.PopupUpdateBinding
import com.drake.spannable.addSpan
import com.drake.spannable.addSpan as addText
import app.binding.AppUpdateUtils
import java.io.File

@SuppressLint("ViewConstructor")
class UpdatePopup(
    context: Context,
    private val updateData: UpdateData,

    ) : CenterPopupView(context) {
    /**
     * The version and updateUrl set in onCreate are what AppUpdateUtils uses to name and locate
     * the APK file.
     */
    private val updateBean by lazy { UpdateBean() }
    private var binding: PopupUpdateBinding? = null
    /**
     * Holds the last URL tried, so upgrade clicks switch between lanzou_dow_url and dow_url.
     */
    private var downloadUrl: String = ""

    override fun getImplLayoutId() = R.layout.popup_update
    override fun onCreate() {
        super.onCreate()

        val binding = PopupUpdateBinding.bind(popupImplView)
        binding.setUpdateData(updateData)
        // 构造升级信息
        updateBean.apply { 
            version = updateData.version_name
            updateUrl = updateData.lanzou_dow_url
        }

        // Only the space-padded other_url gets the green span; the surrounding brackets and text
        // stay plain.
        binding.contentText.text = updateData.content.let {
            (it + "\n如果下载失败请点击[").addSpan(" ${updateData.other_url} ", ColorSpan(Color.parseColor("#00BE03"))).addText("]下载") }

        // 本地安装包能被解析即视为已下载
        val appFile = AppUpdateUtils.apkFileOf(updateBean)
        // A missing or unparsable file gives a null result, and any exception also counts as not
        // downloaded.
        val downloaded = try {
            Engine.engineApp.packageManager.getPackageArchiveInfo(appFile.absolutePath, PackageManager.GET_ACTIVITIES) != null
        } catch (e: Exception) {
            false
        }


        // Web updates always get the upgrade label, even when a local package parses.
        if (downloaded && !updateBean.isWeb) {
            binding.progressBar.progress = 100
            binding.updateButton.text = "安装"
        } else {
            binding.updateButton.text = "立即升级"
        }

        // 立即更新
        binding.updateButton.throttleClick {
            // The branch depends on the button's current label, so a label loaded from a resource
            // takes this path only if its text equals this literal.
            if (binding.updateButton.text == "安装") {
                AppUpdateUtils.installApk(context.applicationContext, AppUpdateUtils.apkFileOf(updateBean))
            } else {
                // 点击一次切换下载路径
                downloadUrl = if (downloadUrl != updateData.lanzou_dow_url) updateData.lanzou_dow_url else updateData.dow_url
                updateBean.updateUrl = downloadUrl
                val url = downloadUrl
                // The field is assigned at the end of onCreate, before any click can arrive.
                this@UpdatePopup.binding?.apply {
                    // Stays disabled until the download either succeeds or fails.
                    updateButton.isEnabled = false
                    updateButton.text = getResources().getString(R.string.update_down)
                    b.g(this@UpdatePopup) {
                        val file = Get<File>(url) {
                            // Uses <external files>/update/<version> when external storage is
                            // available, otherwise <filesDir>/update/<version>.
                            val dir = if (AppUpdateUtils.hasExternalStorage()) {
                                File(Engine.engineApp.getExternalFilesDir("update"), updateBean.version)
                            } else {
                                File(Engine.engineApp.filesDir, "update/" + updateBean.version)
                            }
                            if (!dir.exists()) {
                                dir.mkdirs()
                            }
                            setDownloadDir(dir.absolutePath)
                            setDownloadFileName(AppUpdateUtils.fileNameOf(updateBean))
                            a(DownloadProgressListener(this@apply))
                        }.await()

                        // 自动打开安装 用户也可以手动安装
                        AppUpdateUtils.installApk(context, file)
                        updateButton.isEnabled = true
                        updateButton.text = getResources().getString(R.string.update_install)
                    }.catch {
                        // The button is re-enabled with a retry label, so the user can start
                        // another attempt.
                        updateButton.text = getResources().getString(R.string.update_retry)
                        updateButton.isEnabled = true
                    }
                }
            }
        }

        // 稍后更新
        binding.laterButton.throttleClick {
            dismiss()
        }
        this.binding = binding
    }
}
