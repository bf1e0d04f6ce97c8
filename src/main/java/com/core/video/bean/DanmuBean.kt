/*
 * Holds a list of danmu entries with a count, and formats each entry as a comma-separated
 * attribute string.
 */
package com.core.video.bean

import android.graphics.Color

data class DanmuBean(val danmus: List<Danmu> = listOf(), val danum_count: Int = 0) {
    data class Danmu(
        val color: String = "#000000",
        val size: String = "",
        val text: String = "",
        val type: String = "",
        val videotime: Double = 0.0,
        val time: Long = 0,
    ) {
        /**
         * Emits videotime,type,rgb,time,0,0,0, where a color that fails to parse becomes white and
         * the mask drops alpha, so #FF0000 gives 16711680.
         */
        fun getP(): String {
            return """${videotime},${type},${try {
                Color.parseColor(color)
            } catch (e: Exception) {
                Color.parseColor("#FFFFFF")
            } and 0xffffff},${time},0,0,0"""
        }
    }
}
