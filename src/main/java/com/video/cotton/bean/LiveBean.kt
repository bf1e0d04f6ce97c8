/*
 * Models a list of live items, each with a name, a play source, an id and its channel entries,
 * with a default for every field.
 */
package com.video.cotton.bean

/**
 * Extends ArrayList so the list itself is the bean; each override below only calls through to
 * ArrayList and changes no behavior.
 */
class LiveBean :ArrayList<LiveBean.LiveDataItem>() {
    override fun contains(element: LiveDataItem): Boolean {
        return super.contains(element)
    }

    override fun indexOf(element: LiveDataItem): Int {
        return super.indexOf(element)
    }

    override fun lastIndexOf(element: LiveDataItem): Int {
        return super.lastIndexOf(element)
    }

    override fun remove(element: LiveDataItem): Boolean {
        return super.remove(element)
    }

    override fun removeAt(index: Int): LiveDataItem {
        return super.removeAt(index)
    }

    override val size: Int
        get() = super.size


    data class LiveDataItem(
        var name: String = "",
        var play_from: String = "",
        var tvlist: List<Tvlist> = listOf(),
        var vod_id: Int = 0
    ) {
        /**
         * One channel inside an item's tvlist; all three strings default to empty.
         */
        data class Tvlist(
            var cat_name: String = "",
            var tv_logo: String = "",
            var tvname: String = ""
        )
    }

}
