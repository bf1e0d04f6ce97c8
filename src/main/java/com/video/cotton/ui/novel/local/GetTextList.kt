/*
 * Queries the media store for txt files using NovelFileScanner's URI, projection, selection and
 * sort order. It keeps each regular file of at least 5120 bytes and posts the result as a
 * LocalBean to scanLocalBean. A null cursor still posts an empty list, so observers always receive
 * a result.
 */
package com.video.cotton.ui.novel.local

import android.provider.MediaStore
import androidx.lifecycle.scopeLife
import com.video.cotton.App
import com.video.cotton.bean.novel.FileTxtBean
import com.video.cotton.bean.novel.LocalBean
import reader.scan.NovelFileScanner
import java.io.File

fun getTextList(viewModel: LocalViewModel) {
    viewModel.scopeLife {
        val mLocal = LocalBean()
        //查询本地的txt文件列表

        val resolver = App.getContext().contentResolver
        val cursor = resolver.query(
            NovelFileScanner.FILES_URI,
            NovelFileScanner.PROJECTION,
            NovelFileScanner.SELECTION,
            arrayOf<String>(NovelFileScanner.TXT_PATTERN),
            NovelFileScanner.SORT_ORDER
        )
        val list: MutableList<FileTxtBean> = ArrayList<FileTxtBean>()
        val cou: String = "" + list.size
        if (cursor == null) {
            mLocal.list = list
            viewModel.scanLocalBean.postValue(mLocal)
            return@scopeLife
        }

        // Places the cursor before the first row so the moveToNext loop starts at row 0.
        cursor.moveToPosition(-1)

        while (cursor.moveToNext()) {
            val path = cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Files.FileColumns.DATA))
            val length = path.length

            // Skips empty paths, directories and anything isFile rejects, such as a file that has
            // been removed.
            if (length == 0) {
                continue
            }
            val file = File(path)
            if (file.isDirectory) {
                continue
            }
            if (!file.isFile) {
                continue
            }

            // For example, a 4000-byte file is dropped and a 5120-byte file is kept.
            if (file.length() >= 5120) {
                val bean = FileTxtBean()
                bean.mFile = file
                bean.type = 2
                list.add(bean)
            }
            //根据大小筛选列表

        }

        cursor.close()
        mLocal.list = list
        viewModel.scanLocalBean.postValue(mLocal)
    }

}
