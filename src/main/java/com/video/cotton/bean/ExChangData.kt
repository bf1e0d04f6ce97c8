/*
 * Holds mutable member fields where balance_money is kept as a String and member_id as an Int.
 */
package com.video.cotton.bean

data class ExChangData(
    var balance_money: String = "",
    var member_account_id:String = "",
    var member_id: Int = 0
)
