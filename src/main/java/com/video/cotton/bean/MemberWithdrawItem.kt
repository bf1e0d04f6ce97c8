/*
 * Describes one withdrawal request and formats its apply time for display.
 */
package com.video.cotton.bean

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

data class MemberWithdrawItem(
    var apply_money: String = "",
    var apply_time: Int = 0,
    var id: Int = 0,
    var status: Int = 0,
    var status_name: String = "",
    var transfer_type_name: String = "",
    var withdraw_no: String = ""
) {
    fun getApplyTimeFormatted(): String {
        val sdf = SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.getDefault())
        // apply_time is in seconds, and the 1000L factor keeps the millisecond product in Long.
        // Zero is not special-cased here.
        return sdf.format(Date(apply_time * 1000L))
    }
}
