// Stand-in for com.drake.net.component.Progress (Net library, not served): a File download's
// progress, bytes written so far of the whole body. a() is the name the app calls for the percent.
package com.drake.net.component

class Progress(
    @JvmField var currentByteCount: Long = 0,
    @JvmField var totalByteCount: Long = -1,
) {
    /** Whole percent written, 0 while the body length is unknown. */
    fun a(): Int = if (totalByteCount <= 0) 0 else (currentByteCount * 100 / totalByteCount).toInt()

    fun finish(): Boolean = totalByteCount > 0 && currentByteCount >= totalByteCount
}
