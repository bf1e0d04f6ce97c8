/*
 * Holds a user's info, welfare settings and watch-video data, and turns them into display text: a
 * watch-time title, an exchange-rule line with coloured amounts, a sign-in reward line and a
 * progress percentage. Each getter reads the three properties at call time, so its result follows
 * any reassignment of them.
 */
package com.video.cotton.bean

import text.M3U8LineParser

import android.graphics.Color

import com.drake.spannable.span.ColorSpan

data class WelfareBean(
    var userinfo: Userinfo = Userinfo(),
    var welfareData: WelfareData = WelfareData(),
    var watchVideoData:WatchVideoData=WatchVideoData()
) {
    fun getCurrentTitle(): String {
        // watchTime is counted in seconds: 90 gives 1.5, shown as "1.5分钟". At 659 the else branch
        // applies and shows 10 minutes, truncated.
        val minutes = watchVideoData.watchTime/ 60.0
        return when {
            minutes < 1 -> {
                "今日已看${watchVideoData.watchTime}秒"
            }

            minutes < 10 -> {
                "今日已看${String.format("%.1f", minutes)}分钟"
            }

            else -> {
                "今日已看${(watchVideoData.watchTime / 60).toInt()}分钟"
            }
        }
    }

    fun getExchange_rule():CharSequence{
        // Built inside out: the innermost call joins the rule prefix with the base rate and point
        // name. Each outer layer appends the next piece, and the three yuan amounts are each
        // passed with the same colour span.
        return M3U8LineParser.appendSpan(
            M3U8LineParser.append(
                M3U8LineParser.appendSpan(
                    M3U8LineParser.append(
                        M3U8LineParser.appendSpan(
                            M3U8LineParser.append(
                                M3U8LineParser.append(
                                    "兑换规则：每",
                                    welfareData.pointExchangeConfig.base_rate.toString()+welfareData.site_info.point_name
                                ),
                                "可以兑换"
                            ),
                            welfareData.pointExchangeConfig.thousand_rate.toString()+"元",
                            ColorSpan(Color.parseColor("#39C5BB"))
                        ),
                        "，当前${welfareData.site_info.point_name}可以兑换"
                    ),
                    userinfo.exchange_money.toString()+"元",
                    ColorSpan(Color.parseColor("#39C5BB"))
                ),
                "，注：最低兑换"
            ),
            welfareData.pointExchangeConfig.min_quota.toString()+"元",
            ColorSpan(Color.parseColor("#39C5BB"))
        )
    }

    fun getSign_day():String{
        var index=-1
        // Looks for the reward for the next day, so a 3-day streak wants day 4. If no day matches,
        // the last reward's points are used, or "0" when the list is empty.
        for ((i, dayReward) in welfareData.membersignin.reward.withIndex()) {
            if(dayReward.day==userinfo.sign_days_series+1){
                index=i
                break
            }
        }
        val point=if(index==-1){
            welfareData.membersignin.reward.lastOrNull()?.point?:"0"
        }else{
            welfareData.membersignin.reward.get(index).point
        }
        return if(userinfo.sign_days_series==0){
            "暂未签到，今日签到得"+point+welfareData.site_info.point_name
        }else{
            "连续签到${userinfo.sign_days_series}天，再签一天得${point+welfareData.site_info.point_name}"
        }
    }

    fun getSign_title():String{
        return "签到得"+welfareData.site_info.point_name
    }

    fun getPro():Int{
        // Truncated percentage: 30 of 120 gives 25.
        return ((watchVideoData.currentTime.toFloat()/watchVideoData.totalTime)*100).toInt()
    }

}
