/*
 * Clears fileCheck on every bean in the given list and posts that list in a new LocalBean to
 * sysLocalBean.
 */
package com.video.cotton.ui.novel.local

import androidx.lifecycle.scopeLife
import com.video.cotton.bean.novel.FileTxtBean
import com.video.cotton.bean.novel.LocalBean

fun sysReset(fileList: List<FileTxtBean>?, viewModel: LocalViewModel) {
    viewModel.scopeLife {
        val mLocal: LocalBean = LocalBean()
        // With a null list, the posted LocalBean keeps its default list.
        if (fileList != null) {
            for (fileTxtBean: FileTxtBean in fileList) {
                fileTxtBean.fileCheck = false
            }
            mLocal.list = fileList
        }
        viewModel.sysLocalBean.postValue(mLocal)
    }
}
