/*
 * Holds a list of notice items, each able to render its stored timestamp as a date string.
 */
package com.video.cotton.bean

import java.text.SimpleDateFormat

class NoticeData : ArrayList<NoticeData.NoticeDataItem>(){
    data class NoticeDataItem(
        var gbook_content: String = "",
        var gbook_gid: Int = 0,
        var gbook_id: Int = 0,
        var gbook_name: String = "",
        var gbook_time: Int = 0,
        var gbook_type: String = "",
        var msg_from: Int = 0,
        var user_read: String = ""
    )  {
        /**
         * DateFormat.format reads the Long as epoch milliseconds, using the default locale and
         * time zone.
         */
        private fun formatDate(timeStamp: Long, pattern: String = "yyyy-MM-dd"): String {
            val date = SimpleDateFormat(pattern).format(timeStamp)
            return date
        }
        // gbook_time is in seconds
        fun getTime(): String {
            // Multiplying by 1000L widens to Long first, so 86400 becomes 86,400,000 ms without
            // Int overflow.
            return formatDate(gbook_time * 1000L)
        }
    }
}
