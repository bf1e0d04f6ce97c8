package com.video.cotton.bean

/**
 * 专题
 */
data class TopicBean(
     val topics : List<Topic> = emptyList()
)
