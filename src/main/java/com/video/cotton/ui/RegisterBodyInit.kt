/*
 * Fills a BodyRequest through p with the captured user name and password, sending the password
 * under two keys.
 */
package com.video.cotton.ui

private class RegisterBodyInit(
    private val userName: String,
    private val userPwd: String,
    private val uid: String?,
) : Function1<com.drake.net.request.BodyRequest, Unit> {
    override fun invoke(request: com.drake.net.request.BodyRequest) {
        request.p("user_name", userName)
        request.p("user_pwd", userPwd)
        request.p("user_pwd2", userPwd)
        // Both null and "" skip the uid field.
        if (!uid.isNullOrEmpty()) {
            request.p("uid", uid)
        }
    }
}
