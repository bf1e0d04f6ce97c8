/*
 * Pairs a version number, defaulting to 0, with a mutable DBRule list.
 */
package com.video.cotton.bean

data class RulesBean(
    val version: Long = 0,
    val rules: MutableList<DBRule> = mutableListOf()
)
