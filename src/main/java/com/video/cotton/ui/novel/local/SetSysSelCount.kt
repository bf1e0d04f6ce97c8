/*
 * Changes fileCheck in place on the caller's bean at position, then posts the caller's list
 * wrapped in a new LocalBean to sysLocalBean. A position out of range throws.
 */
package com.video.cotton.ui.novel.local

import androidx.lifecycle.scopeLife
import com.video.cotton.bean.novel.FileTxtBean
import com.video.cotton.bean.novel.LocalBean

fun setSysSelCount(fileList: List<FileTxtBean>, viewModel: LocalViewModel, position: Int, checked: Boolean) {
    viewModel.scopeLife {
        val mLocal: LocalBean = LocalBean()
        fileList.get(position).fileCheck = checked
        mLocal.list = fileList

        viewModel.sysLocalBean.postValue(mLocal)
    }
}
