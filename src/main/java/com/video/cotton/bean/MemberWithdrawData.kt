/*
 * Holds one page of withdrawal items with their total count and page count.
 */
package com.video.cotton.bean

data class MemberWithdrawData(
    var count: Int = 0,
    var list: List<MemberWithdrawItem> = emptyList(),
    var page_count: Int = 0
) {

}
