/*
 * Fills a body request for email registration with email, code, password, the view model's key and
 * a uuid from Api, then sets ResponseConverter to read the response.
 */
package com.video.cotton.ui

import com.drake.net.request.BodyRequest
import com.video.cotton.model.Api
import app.util3.ResponseConverter

class RegisterByEmailBodyLambda(
    private val email: String,
    private val code: String,
    private val password: String,
    private val model: RegisterViewModel,
    private val nickname: String?,
    private val inviteCode: String?
) : Function1<BodyRequest, Unit> {

    override fun invoke(request: BodyRequest) {
        request.param("email", email)
        request.param("code", code)
        request.param("password", password)
        request.param("key", model.key)
        request.param("uuid", Api.getUuid())
        // A null or empty nickname or invite code is left out entirely, so no blank field is sent.
        if (!nickname.isNullOrEmpty()) request.param("nickname", nickname)
        if (!inviteCode.isNullOrEmpty()) request.param("invitecode", inviteCode)
        request.converter = ResponseConverter()
    }

}
