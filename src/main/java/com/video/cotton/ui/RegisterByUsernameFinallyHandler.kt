/*
 * Runs whether registration succeeded or failed, and leaves isRegistering true only when a
 * non-empty token is stored.
 */
package com.video.cotton.ui

import com.drake.net.scope.AndroidScope
import com.video.cotton.model.Api

class RegisterByUsernameFinallyHandler(private val viewModel: RegisterViewModel) : (AndroidScope, Throwable?) -> Unit {
    override fun invoke(p1: AndroidScope, p2: Throwable?) {
        viewModel.isRegistering.value = Api.token.isNotEmpty()
    }
}
