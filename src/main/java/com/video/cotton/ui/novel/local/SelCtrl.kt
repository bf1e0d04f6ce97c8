/*
 * Sets fileCheck on every bean in scanLocalBean to checked, for select-all or clear-all, and
 * reposts the same object so observers redraw.
 */
package com.video.cotton.ui.novel.local

import androidx.lifecycle.scopeLife
import com.video.cotton.bean.novel.FileTxtBean
import com.video.cotton.bean.novel.LocalBean

fun selCtrl(viewModel: LocalViewModel, checked: Boolean) {
    viewModel.scopeLife {
        val mLocal: LocalBean? = viewModel.scanLocalBean.value
        if (mLocal != null) {
            for (fileTxtBean: FileTxtBean in mLocal.list) {
                fileTxtBean.fileCheck = checked
            }
        }
        // Posts null when nothing has been loaded yet.
        viewModel.scanLocalBean.postValue(mLocal)
    }
}
