package com.video.cotton.ui.novel.local

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.scopeLife
import com.video.cotton.bean.novel.DBBook
import com.video.cotton.bean.novel.FileTxtBean
import com.video.cotton.bean.novel.LocalBean
import app.cotton.storage.LocalDataStore
import reader.scan.NovelFileScanner
import util.BookStore
import java.io.File
import kotlin.text.m_2

/**
 * Folder-scan results go to sysLocalBean and media-store results to scanLocalBean. localBack is
 * not written here.
 */
class LocalViewModel(application: Application) : AndroidViewModel(application) {
    val scanLocalBean by lazy {
        MutableLiveData<LocalBean>()
    }

    val sysLocalBean by lazy {
        MutableLiveData<LocalBean>()
    }

    val localBack by lazy {
        MutableLiveData<LocalBean>()
    }
    var scanned = false



    fun getFileList(file: File) {
        scopeLife {

            //文件夹
            sysLocalBean.postValue(NovelFileScanner.scanTxtFiles(file, false))
        }
    }

    /**
     * Type 0 republishes to scanLocalBean and type 1 to sysLocalBean. Any other type saves the
     * books but notifies no observer.
     */
    fun saveCheckedBooks(mLocal: LocalBean, type: Int) {
        val list = ArrayList<File>()
        for (fileBean: FileTxtBean in mLocal.list) {
            if (fileBean.fileCheck) {

                // Checked entries are flagged local even when mFile is null, but only those with a
                // file are stored.
                fileBean.local = true

                fileBean.mFile?.let {
                    list.add(it)
                }

            }

        }

        //book 入库
        for (file: File in list) {

            // Files deleted since the scan are skipped silently.
            file.takeIf { file.exists() }?.let {
                val book = DBBook()
                // The id comes from the absolute path, so the same file always gets the same
                // bookId.
                book.bookId = BookStore.strToMd5By16(file.absolutePath)
                book.title = m_2.n(file.name, ".txt", "")
                book.author = ""
                book.introduce = "精彩内容等你来读"
                book.bookUrl = file.absolutePath
                book.sourceName = "本地"
                book.local = true
                book.time = System.currentTimeMillis()
                val box = LocalDataStore.boxStore!!.boxFor(DBBook::class.java)
                box.put(book)
            }

        }


        when (type) {
            0 -> {
                // This uses setValue rather than postValue, so it must be called on the main
                // thread.
                scanLocalBean.value = mLocal
            }

            1 -> {
                sysLocalBean.value = mLocal
            }
        }

    }

}
