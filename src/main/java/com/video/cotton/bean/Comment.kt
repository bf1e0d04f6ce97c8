/*
 * Holds one user comment: id, user name, avatar, content and creation time string.
 */
package com.video.cotton.bean

data class Comment(
     val avatar: String = "",
     val content: String = "",
     val createtime: String = "",
     val id: Int = 0,
     val user_name: String = ""
)
