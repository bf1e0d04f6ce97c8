/*
 * Sends a user's danmu by posting the bean to danmuData and then, inside scopeLife, scaling its
 * time and optionally POSTing it as JSON. It then formats the bean as an XML <d> entry and inserts
 * it into the player's xml file under the external Video/Danmu directory. The insert copies that
 * file into a temp file with the entry added, then renames the temp over it. danMuPath is filled
 * by loadDanMu and GetDanMuErrorHandler.
 */
package com.video.cotton.ui

import android.app.Application
import android.graphics.Color
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.scopeLife
import app.core.AppHolder
import com.core.video.bean.SendDanmuBean
import com.drake.logcat.LogCat
import com.drake.net.Post
import com.google.gson.Gson
import com.video.cotton.model.Api
import java.io.BufferedReader
import java.io.BufferedWriter
import java.io.File
import java.io.FileOutputStream
import java.io.FileReader
import java.io.OutputStreamWriter
import java.math.BigDecimal
import java.math.RoundingMode

class SendDanMuViewModel(application: Application) : AndroidViewModel(application) {
    val danmuData: MutableLiveData<SendDanmuBean> by lazy {
        MutableLiveData<SendDanmuBean>()
    }
    private val dmDialogShow: MutableLiveData<Any> by lazy {
        MutableLiveData<Any>()
    }
    val danMuPath: MutableLiveData<String> by lazy { MutableLiveData() }
    fun sendDanMu(bean: SendDanmuBean) {
        // The same bean object is posted before its time is divided below, so observers hold a
        // reference that is changed afterwards.
        danmuData.postValue(bean)
        scopeLife {
            // Dividing by 1000 makes both the JSON and the XML entry carry seconds.
            bean.time = bean.time / 1000
            // The POST runs only when isDanMu2 is set, and its reply is only logged; the local
            // file update below runs either way.
            if (Api.instance.isDanMu2) {
                //新弹幕
                val toJson = Gson().toJson(bean)
                LogCat.c("提交弹幕json:$toJson")
                val url = "${Api.instance.dmHost}/dmku/index.php?ac=add"
                val result = Post<String>(url) {
                    n(toJson)
                }.await()
                LogCat.c(
                    "提交弹幕：$result"
                )
            }

            val bigDecimal =
                BigDecimal(bean.time.toDouble())
            // Rounded half-up to two decimals, e.g. 7 becomes "7.00".
            val time = bigDecimal.setScale( 2, RoundingMode.HALF_UP).toString()
            val millis = System.currentTimeMillis()
            // The millis are read as an unscaled value with scale 3, e.g. 1234567 becomes
            // "1234.567".
            val sentSeconds = BigDecimal.valueOf(millis, 3).toPlainString()
            // parseColor throws on a string it cannot parse, which ends the block before any file
            // is touched.
            val color = Color.parseColor(bean.color)
            // Masking with 0xFFFFFF drops alpha, so "#FF0000" gives 16711680; & is escaped first
            // so the &lt; and &gt; produced next are not escaped again.
            val danmuContent =
                """<d p="$time,${bean.type},25,${color.and(0xFFFFFF)},${sentSeconds},0,0,0">${bean.text.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;")}</d>"""
            val fileName = bean.player + ".xml"
            val danmuDir = File(AppHolder.application.getExternalFilesDir("Video"), "Danmu")
            if (!danmuDir.exists()) {
                danmuDir.mkdirs()
            }
            // Characters not allowed in file names become underscores
            val replace =
                fileName.trim().replace("[*>/:\\\\?<|]".toRegex(), "_")
                    .replace(
                        " ",
                        "_"
                    )
            val player = File(danmuDir, replace).absolutePath
            val file = File(player)
            // When the player's file does not exist yet, nothing is written locally.
            if (file.exists()) {
                // File name without directory and extension
                val baseName = if (player.isEmpty()) {
                    ""
                } else {
                    // For ".../Danmu/abc.xml" the last dot follows the last separator, giving
                    // "abc".
                    val dotIndex = player.lastIndexOf('.')
                    val separatorIndex = player.lastIndexOf(File.separator)
                    if (separatorIndex == -1) {
                        if (dotIndex != -1) player.substring(0, dotIndex) else player
                    } else if (dotIndex != -1 && separatorIndex <= dotIndex) {
                        player.substring(separatorIndex + 1, dotIndex)
                    } else {
                        player.substring(separatorIndex + 1)
                    }
                }
                var extension = ""
                val path = file.path
                if (!path.isNullOrEmpty()) {
                    val dotIndex = path.lastIndexOf('.')
                    val separatorIndex = path.lastIndexOf(File.separator)
                    // For the same path this gives "xml".
                    if (dotIndex != -1 && separatorIndex < dotIndex) {
                        extension = path.substring(dotIndex + 1)
                    }
                }
                // The temp file, e.g. abc_temp.xml, sits beside the original so it can be renamed
                // onto it.
                val tempFile = File(file.parentFile!!, "${baseName}_temp.$extension")
                var bufferedReader: BufferedReader? = null
                var bufferedFos: BufferedWriter? = null
                var inputStreamReader: FileReader? = null
                var fos : FileOutputStream? = null
                var currentLine : String? = null
                var line : String? = null
                try {
                    inputStreamReader = FileReader(file)
                    bufferedReader = BufferedReader(inputStreamReader)
                    fos = FileOutputStream(tempFile, false)
                    val outputStreamWriter = OutputStreamWriter(fos, Charsets.UTF_8)
                    bufferedFos = BufferedWriter(outputStreamWriter)
                    // Copy into the temp file, inserting the new entry before the closing </i> tag
                    currentLine = bufferedReader.readLine()
                    while(true) {
                        if (currentLine == null)  break
                        line = currentLine
                        // Only a line exactly equal to "</i>" triggers insertion, and the loop
                        // stops after writing it. A file without such a line is copied unchanged,
                        // without the entry.
                        if (currentLine == "</i>") {
                            bufferedFos.write(danmuContent)
                            bufferedFos.newLine()
                            bufferedFos.write(line)
                            bufferedFos.newLine()
                            break
                        }
                        bufferedFos.write(line)
                        bufferedFos.newLine()
                        currentLine = bufferedReader.readLine()
                    }
                    bufferedFos.flush()
                    tempFile.renameTo(file)
                } catch (e: Throwable) {
                    // Failures are caught and dropped; since the rename comes last, a failed copy
                    // leaves the original as it was.
                    e.toString()
                } finally {
                    // Each stream opened so far is closed whether or not copying failed.
                    fos?.close()
                    bufferedFos?.close()
                    bufferedReader?.close()
                    inputStreamReader?.close()
                }
            }

        }


    }
}
