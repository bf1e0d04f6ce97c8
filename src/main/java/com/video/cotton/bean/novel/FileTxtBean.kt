/*
 * Wraps a File for a data-bound list row and works out its size, date, icon, name and ID from
 * mFile on every read instead of caching them. Only fileCheck keeps state and notifies observers.
 * The derived values therefore follow the file on disk, and they come back null (or empty for
 * fileName) while mFile is unset.
 */
package com.video.cotton.bean.novel

import androidx.databinding.BaseObservable
import androidx.databinding.Bindable

import com.ybioqcn.nkg.R

import util.BookStore

import java.io.File
import java.text.DecimalFormat
import java.text.SimpleDateFormat
import java.util.Date

import kotlin.math.log10
import kotlin.math.pow

class FileTxtBean : BaseObservable() {
    var type = 0
    var isLocal = false
    var mFile: File? = null
    @Bindable
    var fileCheck = false
        set(fileCheck) {
            field = fileCheck
            notifyPropertyChanged(20)
        }
    /**
     * A checkbox shows only for existing regular files while isLocal is false, and LocalBean
     * counts only these rows.
     */
    val fileCheckShow: Boolean
        get() = mFile != null && mFile!!.isFile && !isLocal
    val fileSize: String?
        get() {
            var sFileSize: String? = null
            if (mFile != null) {
                if (mFile!!.isFile) {
                    val length = mFile!!.length()
                    if (length <= 0) {
                        sFileSize = "0"
                    } else {
                        val units = arrayOf("b", "kb", "M", "G", "T")
                        // i is the floor of the log base 1024 of length, which picks the unit:
                        // 1536 bytes gives i=1 and 1536/1024 = 1.5, so it shows as "1.5 kb".
                        val i = (log10(length.toDouble()) / log10(1024.0)).toInt()
                        sFileSize =
                            DecimalFormat("#,##0.##").format(length / 1024.0.pow(i.toDouble())) + " " + units[i]
                    }
                } else {
                    // For a directory this shows the number of entries and then a fixed suffix
                    // character; the count is 0 when listing fails and list() returns null.
                    sFileSize = StringBuilder().append(mFile!!.list()?.size ?: 0)
                        .append('\u9879').toString()
                }
            }
            return sFileSize
        }
    val fileTime: String?
        get() = if (mFile != null) {
            val lastModified = mFile!!.lastModified()
            val date = Date(lastModified)
            SimpleDateFormat("yyyy-MM-dd").format(date)
        } else null
    val img: Int?
        get() = if (mFile != null) if (mFile!!.isFile) R.mipmap.ic_txt else R.drawable.ic_folder else null
    val fileName: String
        get() = if (mFile != null && mFile!!.name != null) mFile!!.name else ""

    /**
     * Passes the absolute path to BookStore.toId, and returns null when there is no file.
     */
    fun getId(): String? {
        return if (mFile != null) BookStore.toId(mFile!!.absolutePath) else null
    }
}
