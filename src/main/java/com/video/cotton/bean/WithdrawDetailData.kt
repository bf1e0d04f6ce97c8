/*
 * Holds one withdrawal record, with every field defaulting to an empty string or zero. It turns
 * its three timestamps, stored as epoch seconds, into "yyyy-MM-dd HH:mm" text using the device's
 * default locale and time zone, building a new formatter on each call.
 */
package com.video.cotton.bean

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

data class WithdrawDetailData(
    var account_name: String = "",
    var account_number: String = "",
    var apply_money: String = "",
    var apply_time: Int = 0,
    var audit_time: Int = 0,
    var certificate: String = "",
    var certificate_remark: String = "",
    var id: Int = 0,
    var memo: String = "",
    var mobile: String = "",
    var money: String = "",
    var payment_time: Int = 0,
    var rate: String = "",
    var realname: String = "",
    var refuse_reason: String = "",
    var service_money: String = "",
    var status: Int = 0,
    var status_name: String = "",
    var transfer_type: String = "",
    var transfer_type_name: String = "",
    var withdraw_no: String = ""
) {
    // 格式化申请时间
    fun getApplyTimeFormatted(): String {
        val formatter = SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.getDefault())
        // Multiplying by 1000L widens to Long before converting to milliseconds, so 1700000000
        // seconds becomes 1700000000000 ms without Int overflow.
        return formatter.format(Date(apply_time * 1000L))
    }
    
    // 格式化审核时间
    fun getAuditTimeFormatted(): String {
        // A zero or negative time counts as not yet set and gives an empty string.
        if (audit_time <= 0) return ""
        val formatter = SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.getDefault())
        return formatter.format(Date(audit_time * 1000L))
    }
    
    // 格式化支付时间
    fun getPaymentTimeFormatted(): String {
        if (payment_time <= 0) return ""
        val formatter = SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.getDefault())
        return formatter.format(Date(payment_time * 1000L))
    }
}
