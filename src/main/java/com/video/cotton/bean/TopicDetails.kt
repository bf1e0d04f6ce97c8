/*
 * Wraps a list of TopicDetail entries, which is empty by default.
 */
package com.video.cotton.bean

data class TopicDetails(
    val topic_details: List<TopicDetail> = mutableListOf()
)
