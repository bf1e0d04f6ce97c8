/*
 * Pairs a uuid with a mutable list of Item entries, each holding a video's id, name, blurb,
 * picture and creation time.
 */
package com.video.cotton.bean

data class PutCollect(
    var list: MutableList<Item> = mutableListOf(),
    var uuid: String = ""
) {
    data class Item(
        var vod_id: String = "",
        var vod_name: String = "",
        var vod_blurb: String = "",
         var vod_pic: String = "",
         var create_time: Long =0L
    ) {
        override fun toString(): String {
            return "Item(vod_id=$vod_id, vod_name=$vod_name, vod_blurb=$vod_blurb, vod_pic=$vod_pic, create_time=$create_time)"
        }
    }

    /**
     * Each nested Item in the list is printed through its own toString.
     */
    override fun toString(): String {
        return "PutCollect(list=$list, uuid=$uuid)"
    }
}
