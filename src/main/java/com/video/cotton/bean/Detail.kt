/*
 * Holds one video's metadata and three cursors that choose the current source, parse entry and
 * episode. Reading curPlayer, curParse or seriesList re-marks the select flags on the underlying
 * items, so even these getters change shared state. Cursors past the end are pulled back: the
 * source goes to 0, the episode goes to the last one, and nextSeries undoes its step when no
 * episode follows.
 */
package com.video.cotton.bean

import android.graphics.Color
import com.drake.logcat.LogCat
import com.drake.spannable.span.ColorSpan
import com.drake.tooltip.b
import text.M3U8LineParser
import textutil.joinWith

data class Detail(
    val area: List<String> = listOf(),
    val actors: List<String> = listOf(),
    val director: List<String> = listOf(),
    val id: Int=0,
    val pic: String="",
    val players: List<Player> = listOf(),
    val score: String="",
    val year: String="",
    val title: String="",
    val blurb:String = "",
    val type_name:String = "",
    var type_id_1:Int = 0,
    var advert_switch:String = "off"
){
    /**
     * Index into the current player's parseList; curParse is null while it is out of range.
     */
    var parseIndex = 0
        ;
    /**
     * Index into players; curPlayer resets it to 0 once it reaches players.size.
     */
    var sourceIndex = 0
        ;
    var seriesIndex = 0
        ;
    /**
     * The default -1 means step forward by one; any other value jumps to that index. Returns false
     * without change when the target is already current. Example: with 3 episodes at index 2, a
     * step makes it 3, hasSeries fails, and it falls back to 2 and returns false.
     */
    fun nextSeries(seriesIndex:Int = -1):Boolean{
        return if (this.seriesIndex == seriesIndex){
            b("正在播放当前集")
            false
        } else {
            if(seriesIndex >=0){
                this.seriesIndex = seriesIndex
            } else {
                this.seriesIndex ++
            }
            if(hasSeries){
                curPlayer.datas.forEachIndexed { index, seriesData ->
                    seriesData.select =index ==  this.seriesIndex
                }
                LogCat.c("换集：${this.seriesIndex}")
                true
            }else{
                this.seriesIndex --
                b("没有下一集了")
                false
            }
        }

    }

    val curPlayer:Player
        get() {
            if (!hasSource)//直接定位第一个播放器
                sourceIndex = 0
            // With no players, this empty Player is returned, and it is not part of the list.
            var player = Player()
            players.forEachIndexed { index, it ->
                it.selectSource = if (index == sourceIndex) {
                    player = it
                    true
                } else false
            }
            return player
        }
    val curParse:Parse?
        get() = if (hasParse) {
            var parse = Parse()
            curPlayer.parseList.forEachIndexed { index, it ->
                it.selectParse = if (index == parseIndex) {
                    parse = it
                    true
                } else false
            }
            parse
        } else null
    val curSeries: SeriesData
        get() {
            if(!hasSeries)
                // If datas is empty, lastIndex is -1 and the lookup below throws.
                seriesIndex=curPlayer.datas.lastIndex//越界时定位到最后一集
            return curPlayer.datas[seriesIndex]
        }
    val hasSeries:Boolean
        get() = seriesIndex < curPlayer.datas.size
    val hasSource:Boolean
        get()= sourceIndex < players.size
    val hasParse:Boolean
        get()= parseIndex < curPlayer.parseList.size
    val flagName:CharSequence
        get() {
            val area = area.firstOrNull() ?: "未知"
            return M3U8LineParser.appendText(
                M3U8LineParser.appendSpan("", score, ColorSpan(Color.parseColor("#FF7833"))),
                area
            )
        }
    val seriesList: List<SeriesData>
        get() {
            curPlayer.datas.forEachIndexed { index, seriesData ->
                seriesData.select = index == this@Detail.seriesIndex
            }
            return curPlayer.datas
        }
    val seriesName: String
        get() =curSeries.text
    val mDirector:String
        get() ="演员：${if (actors.isNotEmpty()) actors.joinWith(",") else "不详"}"
    val mActor:String
        get() = "导演：${if (director.isNotEmpty()) director.joinWith(",") else "不详"}"
    val tag:String
        get() = "$year/${type_name}${ if(area.isNotEmpty()) "/"+area.joinWith("/") else ""}"
    val isLive:Boolean
        get() = type_id_1==33
    val isShort:Boolean
        get() = type_id_1==46

}
