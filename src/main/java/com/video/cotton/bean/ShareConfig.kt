/*
 * Mutable share settings: Int counts and flags plus invite code strings, all defaulting to zero or
 * empty.
 */
package com.video.cotton.bean

data class ShareConfig(
    var compulsory_share_count: Int = 0,
    var compulsory_share_switch: Int = 0,
    var parent_invite_code: String = "",
    var user_invite_code: String = "",
    var user_share_count: Int = 0,
    var open_qrcode: Int = 0
)
