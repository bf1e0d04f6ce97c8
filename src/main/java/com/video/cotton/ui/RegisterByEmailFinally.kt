/*
 * Runs after email registration ends, success or failure, and sets isRegistering from whether
 * Api.token is now non-empty.
 */
package com.video.cotton.ui

import com.drake.net.scope.AndroidScope
import com.video.cotton.model.Api

/** 注册 finally - 设置状态 */
internal class RegisterByEmailFinally(private val viewModel: RegisterViewModel) : (AndroidScope, Throwable?) -> Unit {
    override fun invoke(scope: AndroidScope, e: Throwable?) {
        viewModel.isRegistering.value = Api.token.isNotEmpty()
    }
}
