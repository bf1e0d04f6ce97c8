/*
 * Holds the username registration inputs and, when invoked on a BodyRequest, assigns a new
 * FallbackResponseConverter to b_3 and calls p once per field.
 */
package com.video.cotton.ui

import com.video.cotton.model.Api
import app.cotton.storage.FallbackResponseConverter

internal class RegisterByUsernameRequest(
    private val username: String,
    private val password: String,
    private val captchaId: String?,
    private val captchaCode: String,
    private val nickname: String?,
    private val invitecode: String?
) : (com.drake.net.request.BodyRequest) -> Unit {
    override fun invoke(request: com.drake.net.request.BodyRequest) {
        request.b_3 = FallbackResponseConverter()
        request.p("username", username)
        request.p("password", password)
        // A null captchaId is sent as an empty string, while nickname and invitecode are skipped
        // entirely when null or empty.
        request.p("captcha_id", captchaId ?: "")
        request.p("captcha_code", captchaCode)
        request.p("uuid", Api.instance.getUuid2())
        if (!nickname.isNullOrEmpty()) request.p("nickname", nickname)
        if (!invitecode.isNullOrEmpty()) request.p("invitecode", invitecode)
    }
}
