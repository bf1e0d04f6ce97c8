/*
 * Holds one page of invited members, along with a total count and a page count.
 */
package com.video.cotton.bean

data class InviteData(
    var count: Int = 0,
    var list: List<InviteItem> = listOf(),
    var page_count: Int = 0
) {
    /**
     * Each field of an invited member has an empty or zero default.
     */
    data class InviteItem(
        var balance_money: String = "",
        var headimg: String = "",
        var member_id: Int = 0,
        var nickname: String = "",
        var point: Int = 0,
        var reg_time: Int = 0,
        var reg_time_text: String = "",
        var watch_text: String = "",
        var sign_text: String = ""
    )
}
