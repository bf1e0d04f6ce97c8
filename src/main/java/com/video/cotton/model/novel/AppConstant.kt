/*
 * Shares one mutable DBBook list and two precompiled regexes, for title text and index page paths,
 * as process-wide singleton state.
 */
package com.video.cotton.model.novel

import kotlin.random.Random

object AppConstant {

    /**
     * Plain ArrayList, not synchronized.
     */
    val items = arrayListOf<com.video.cotton.bean.novel.DBBook>()

    val titleAdRegex = "[《》]|全集|作\\s*?者[:：\\u4E00-\\u9FA5]+|（手机版）|全文免费阅读|全文阅读|txt下载|免费阅读全文_九桃小说|_九桃小说".toRegex()

    val indexPageRegex = "/index.html|/index.htm".toRegex()

    init {
        // Built and discarded; results are not kept
        Regex(".*?作\\s*?者[:：]|一by")
        System.currentTimeMillis()
        (0..9000).random(Random)
    }

}
