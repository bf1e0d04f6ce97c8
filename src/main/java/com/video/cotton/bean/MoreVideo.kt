/*
 * A list of video entries, each carrying an id, a picture and a title string.
 */
package com.video.cotton.bean

class MoreVideo : ArrayList<MoreVideo.MoreVideoItem>(){
  data class MoreVideoItem(
    val id:String = "",
    val pic:String = "",
    val title:String = "",
  )
}
