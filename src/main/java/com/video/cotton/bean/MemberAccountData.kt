/*
 * Holds one page of member account records, with the total count and page count. It also turns
 * each record's creation time into display text.
 */
package com.video.cotton.bean

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

data class MemberAccountData(
    var count: Int = 0,
    var list: List<AccountData> = emptyList(),
    var page_count: Int = 0
) {
    data class AccountData(
        var account_data: String = "",
        var account_type: String = "",
        var create_time: Int = 0,
        var from_type: String = "",
        var id: Int = 0,
        var member_id: Int = 0,
        var remark: String = "",
        var type_name: String = "",
        var username: String = ""
    ){
        fun getCreateTimeFormatted(): String {
            // Zero or negative times give an empty string instead of formatting the epoch.
            return if (create_time > 0) {
                val sdf = SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.getDefault())
                // create_time is in seconds. Multiplying by 1000L makes the product a Long, so a
                // value like 1700000000 reaches milliseconds without Int overflow.
                sdf.format(Date(create_time * 1000L))
            } else {
                ""
            }
        }
    }
}
