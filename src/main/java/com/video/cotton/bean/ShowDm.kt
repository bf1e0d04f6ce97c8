/*
 * Pairs an Int type, default zero, with a showDm flag, default false.
 */
package com.video.cotton.bean

data class ShowDm(var type:Int=0,var showDm : Boolean =false)
