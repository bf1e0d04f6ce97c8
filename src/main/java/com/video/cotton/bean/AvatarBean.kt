/*
 * A list of strings whose overrides each just call the matching ArrayList method, so it behaves
 * like a plain ArrayList<String>.
 */
package com.video.cotton.bean

class AvatarBean : ArrayList<String>() {
    override fun contains(element: String): Boolean {
        return super.contains (element)
    }

    override fun indexOf(element: String): Int {
        return super.indexOf (element)
    }

    override fun lastIndexOf(element: String): Int {
        return super.lastIndexOf (element)
    }

    /**
     * Size is read straight from the underlying ArrayList, with no separate count kept.
     */
    override val size: Int
        get() = super.size

    override fun removeAt(index: Int): String {
        return super.removeAt(index)
    }
    override fun remove(element: String): Boolean {
        return super.remove (element)
    }
}
