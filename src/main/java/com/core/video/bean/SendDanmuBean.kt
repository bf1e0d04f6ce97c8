/*
 * Mutable danmu to send. When color, size or type are not passed, they are read from
 * PlayerInitializer.Danmu each time an instance is built, and the default size is stored as text.
 */
package com.core.video.bean

import com.core.video.help.PlayerInitializer

data class SendDanmuBean(
    var color:String = PlayerInitializer.Danmu.defaultColor(),
    var player:String = "",
    var size:String = PlayerInitializer.Danmu.defaultSize().toString(),
    var text:String = "",
    var time:Double = 0.0,
    var type:String = PlayerInitializer.Danmu.type
)
