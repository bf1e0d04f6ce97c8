/*
 * Adapts a no-argument callback to a scope and throwable handler, ignoring both arguments.
 */
package com.video.cotton.ui

import com.drake.net.scope.AndroidScope

class FinallyCallback(
    callback: () -> Unit
) : (AndroidScope, Throwable?) -> Unit {
    private val callback: () -> Unit = callback
    override fun invoke(p1: AndroidScope, p2: Throwable?) {
        // Runs whether or not p2 holds an error.
        callback()
    }
}
