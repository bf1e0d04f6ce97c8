/*
 * Ignores both the scope and the throwable and only passes a fixed message to b.
 */
package com.video.cotton.ui

import com.drake.net.scope.AndroidScope
import com.drake.tooltip.b

val SaveVideoCollectSuccess = { _ : AndroidScope, _: Throwable? ->
    b("收藏成功")
}
