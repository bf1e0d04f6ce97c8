/*
 * Holds the LiveData for the local book import screen and hands selection and scanning to
 * top-level functions that change the beans and post them back. saveCheckedBooks collects the file
 * of every checked bean and marks those beans local. It then stores a DBBook for each file that
 * still exists and republishes the same LocalBean to the list chosen by type.
 */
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

/**
 * Folder-scan results go to sysLocalBean and media-store results to scanLocalBean. localBack asks
 * the folder tab to go up (LocalActivity's back press).
 */
class LocalViewModel(application: Application) : AndroidViewModel(application) {
    val scanLocalBean by lazy {
        MutableLiveData<LocalBean>()
    }

    val sysLocalBean by lazy {
        MutableLiveData<LocalBean>()
    }

    val localBack by lazy {
        MutableLiveData<Int>()
    }
    var scanned = false

    fun selCtrl(checked: Boolean) = selCtrl(this, checked)

    fun selSysCtrl(checked: Boolean) = selSysCtrl(this, checked)

    fun setSelCount(position: Int, checked: Boolean) = setSelCount(this, position, checked)

    fun setSysSelCount(fileList: List<FileTxtBean>, position: Int, checked: Boolean) =
        setSysSelCount(fileList, this, position, checked)

    fun sysReset(fileList: List<FileTxtBean>?) = sysReset(fileList, this)

    fun getTextList() = getTextList(this)



    /**
     * Lists the txt files under the given folder, whereas freshFilePath passes null.
     */
    fun getFileList(file: File) {
        scopeLife {

            //文件夹
            sysLocalBean.postValue(NovelFileScanner.scanTxtFiles(file, false))
        }
    }

    fun saveCheckedBooks(mLocal: LocalBean, type: Int) {
        val list = ArrayList<File>()
        for (fileBean: FileTxtBean in mLocal.list) {
            if (fileBean.fileCheck) {

                // Set before storing, so a bean whose file has gone is still flagged local.
                fileBean.isLocal = true

                fileBean.mFile?.let {
                    list.add(it)
                }

            }

        }

        //book 入库
        for (file: File in list) {

            file.takeIf { file.exists() }?.let {
                val book = DBBook()
                // The id is derived from the absolute path, so the same file gives the same id on
                // every import.
                book.bookId = BookStore.strToMd5By16(file.absolutePath)
                // replace removes every ".txt" in the name, not only the suffix: "story.txt"
                // becomes "story".
                book.title = file.name.replace(".txt", "")
                book.author = ""
                book.introduce = "精彩内容等你来读"
                book.bookUrl = file.absolutePath
                book.sourceName = "本地"
                book.isLocal = true
                book.time = System.currentTimeMillis()
                // Throws if LocalDataStore.boxStore is still null.
                val box = LocalDataStore.boxStore!!.boxFor(DBBook::class.java)
                box.put(book)
            }

        }


        // This uses setValue, so it must run on the main thread. Type 0 refreshes scanLocalBean, 1
        // refreshes sysLocalBean, and any other value publishes nothing.
        when (type) {
            0 -> {
                scanLocalBean.value = mLocal
            }

            1 -> {
                sysLocalBean.value = mLocal
            }
        }

    }

}
