/*
 * Stateless request initializer: calls d with "page" and "all", then sets b_3 to a fresh
 * FallbackResponseConverter.
 */
package com.video.cotton.ui

import app.cotton.storage.FallbackResponseConverter
import com.drake.net.request.UrlRequest as e_2

private object CollectAwaitInit : Function1<e_2, Unit> {
    override fun invoke(request: e_2) {
        request.d("page", "all")
        request.b_3 = FallbackResponseConverter()
    }
}
