/*
 * Request body block that passes the email to config.n for the email-code POST.
 */
package com.video.cotton.ui

import com.drake.net.request.BodyRequest

internal class EmailCodeBodyConfig(private val email: String) :
    (BodyRequest) -> Unit {
    override fun invoke(config: BodyRequest) {
        config.n(email)
    }
}
