/*
 * Finally handler for the register scope: whether the sync succeeded or failed, it sets the view
 * model's loading flag to true only when Api.token is non-empty.
 */
package com.video.cotton.ui

import com.drake.net.scope.AndroidScope
import com.video.cotton.model.Api

internal class RegisterFinallyHandler(
    private val viewModel: LoginRegisterViewModel,
) : (AndroidScope, Throwable?) -> Unit {
    override fun invoke(scope: AndroidScope, throwable: Throwable?) {
        viewModel.loading.value = Api.token.isNotEmpty()
    }
}
