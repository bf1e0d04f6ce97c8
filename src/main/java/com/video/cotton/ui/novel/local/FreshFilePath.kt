/*
 * Rescans for txt files with a null folder argument and posts the LocalBean result to
 * sysLocalBean.
 */
package com.video.cotton.ui.novel.local

import androidx.lifecycle.scopeLife
import reader.scan.NovelFileScanner

fun LocalViewModel.freshFilePath() {
    //获取本地txt文件
    scopeLife {
        sysLocalBean.postValue(
            NovelFileScanner.scanTxtFiles(
                null,
                false
            )
        )
    }
}
