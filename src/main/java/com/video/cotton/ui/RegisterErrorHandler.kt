/*
 * Error handler for the register scope: it turns the failure's message into text, "null" when it
 * is absent, and passes that to b().
 */
package com.video.cotton.ui

import com.drake.net.scope.AndroidScope
import com.drake.tooltip.b

internal object RegisterErrorHandler : (AndroidScope, Throwable) -> Unit {
    override fun invoke(scope: AndroidScope, throwable: Throwable) {
        throwable.message.toString().b()
    }
}
