/*
 * Pairs a uuid with a mutable list of Item entries, each recording a video's id, name and picture,
 * an episode index and name, a play time, a play ratio and a creation time.
 */
package com.video.cotton.bean

data class PutRecord(
    var list: MutableList<Item> = mutableListOf(),
    var uuid: String = ""
) {
    data class Item(
        var create_time: Long = 0,
        var play_ratio: String = "",
        var play_time: String = "",
        var plot_index: Int = 0,
        var plot_name: String = "",
        var vod_id: String = "",
        var vod_pic: String = "",
        var vod_name: String = ""
    ) {
        override fun toString(): String {
            return "Item(create_time=$create_time, play_ratio=$play_ratio, play_time=$play_time, plot_index=$plot_index, plot_name=$plot_name, vod_id=$vod_id, vod_pic=$vod_pic, vod_name=$vod_name)"
        }
    }

    override fun toString(): String {
        return "PutRecord(list=$list, uuid=$uuid)"
    }
}
