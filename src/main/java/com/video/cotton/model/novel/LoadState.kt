package com.video.cotton.model.novel

/**
 * COMPLETE ends a single load, while FINISH means nothing further remains to load.
 */
enum class LoadState {
    LOADING,//正在加载
    ERROR,//加载错误
    COMPLETE,//加载完成
    ITEM,//加载到一条
    FINISH//已加载完全部
}
