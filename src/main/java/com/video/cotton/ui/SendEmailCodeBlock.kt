/*
 * Configures a body request with the given email parameter and a FallbackResponseConverter.
 */
package com.video.cotton.ui

import com.drake.net.request.BodyRequest
import app.cotton.storage.FallbackResponseConverter

class SendEmailCodeBlock(private val email: String) : (BodyRequest) -> Unit {
    override fun invoke(p1: BodyRequest) {
        p1.param("email", email)
        p1.converter = FallbackResponseConverter()
    }
}
