/*
 * A mutable list of Comment items that adds no behaviour of its own.
 */
package com.video.cotton.bean

class CommentList: ArrayList<Comment>()
