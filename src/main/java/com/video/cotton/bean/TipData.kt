/*
 * A list of TipDataItem entries, each holding only a vod_name string.
 */
package com.video.cotton.bean

class TipData : ArrayList<TipData.TipDataItem>(){
    data class TipDataItem(
        val vod_name: String = ""
    )
}
