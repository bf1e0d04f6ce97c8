/*
 * Groups a detail with barrage and guess lists, all defaulting to empty.
 */
package com.video.cotton.bean

data class DetailsBean(
        val barrage: List<Barrage> = listOf(),
        val detail: Detail = Detail(),
        val guess: List<Gues> = listOf()
)
