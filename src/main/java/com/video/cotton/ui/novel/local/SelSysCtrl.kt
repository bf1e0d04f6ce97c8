/*
 * Performs the same select-all or clear-all as selCtrl on the folder-scan list in sysLocalBean,
 * then reposts the changed object, or null if none was loaded.
 */
package com.video.cotton.ui.novel.local

import androidx.lifecycle.scopeLife
import com.video.cotton.bean.novel.FileTxtBean
import com.video.cotton.bean.novel.LocalBean

fun selSysCtrl(viewModel: LocalViewModel, checked: Boolean) {
    viewModel.scopeLife {
        val mLocal: LocalBean? = viewModel.sysLocalBean.value
        if (mLocal != null) {
            for (fileTxtBean: FileTxtBean in mLocal.list) {
                fileTxtBean.fileCheck = checked
            }
        }
        viewModel.sysLocalBean.postValue(mLocal)
    }
}
