/*
 * Sets fileCheck on one bean in scanLocalBean and reposts the bean holder.
 */
package com.video.cotton.ui.novel.local

import androidx.lifecycle.scopeLife
import com.video.cotton.bean.novel.LocalBean

fun setSelCount(viewModel: LocalViewModel, position: Int, checked: Boolean) {
    viewModel.scopeLife {
        val mLocal: LocalBean? = viewModel.scanLocalBean.value

        if (mLocal != null) {
            // position must be a valid index in the list, or get throws.
            mLocal.list.get(position).fileCheck = checked
        }

        viewModel.scanLocalBean.postValue(mLocal)
    }
}
