/*
 * Returns one shared DanmakuLoader. It creates the loader on the first call and keeps it in
 * DanmakuLoader.instance for later calls.
 */
package com.core.video.videocontroller.component

import loading.DanmakuLoader

internal object DanmakuLoaderFactory : () -> DanmakuLoader {
    override fun invoke(): DanmakuLoader {
        // 共用同一个加载器实例
        if (DanmakuLoader.instance == null) {
            DanmakuLoader.instance = DanmakuLoader()
        }
        return DanmakuLoader.instance
    }
}
