/*
 * Pairs a token with a Userinfo; every field has a default.
 */
package com.video.cotton.bean

data class RegisterLoginBean(
    val token: String = "",
    val user_info: Userinfo = Userinfo()
)
