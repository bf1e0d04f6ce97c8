/*
 * Models the welfare and rewards screen as nested, mutable data classes. Every property has a
 * default, so each class can be built with no arguments. The names Advertisement, Membersignin and
 * Watchvideo each appear twice. Inside ActivitiesList they resolve to that class's own nested
 * versions. The top-level constructor properties use the outer WelfareData versions. The only
 * logic is getSharePoint, which builds styled invite-reward text, and Advertisement.Reward, which
 * extends BaseObservable so it can notify data-binding views.
 */
package com.video.cotton.bean

import android.graphics.Color
import androidx.databinding.BaseObservable
import com.drake.spannable.addSpan
import com.drake.spannable.span.ColorSpan

data class WelfareData(

    var PointExchangeConfig: PointExchangeConfigs = PointExchangeConfigs(),
    var activities_list: ActivitiesList = ActivitiesList(),
    var addonIsExit: AddonIsExit = AddonIsExit(),
    var advertisement: Advertisement = Advertisement(),
    var cycles_sigin: Int = 0,
    var distributor: Distributor = Distributor(),
    var membersignin: Membersignin = Membersignin(),
    var memberwithdraw: Memberwithdraw = Memberwithdraw(),
    var share_type: String = "",
    var site_info: SiteInfo = SiteInfo(),
    var watchvideo: Watchvideo = Watchvideo()

) {
    /**
     * The JVM getter of PointExchangeConfig is already named getPointExchangeConfig, and this
     * lowercase property would get the same name by default. Forcing the name pointExchangeConfig
     * avoids that clash and gives a second read-only accessor to the same object.
     */
    val pointExchangeConfig @JvmName("pointExchangeConfig") get() = PointExchangeConfig

    data class PointExchangeConfigs(
        var base_rate: Int = 0,
        var min_quota: Int = 0,
        var thousand_rate: Double = 0.0
    )

    /**
     * The four nested classes here shadow the same-named top-level classes only inside this scope,
     * so an ActivitiesList.Advertisement and a WelfareData.Advertisement are unrelated types with
     * different fields.
     */
    data class ActivitiesList(
        var advertisement: Advertisement = Advertisement(),
        var memberrecommend: Memberrecommend = Memberrecommend(),
        var membersignin: Membersignin = Membersignin(),
        var watchvideo: Watchvideo = Watchvideo()
    ) {
        data class Advertisement(
            var content: Content = Content(),
            var icon: String = "",
            var id: Int = 0,
            var name: String = "",
            var status: Int = 0,
            var title: String = "",
            var type: String = ""
        ) {
            data class Content(
                var keywords: String = "",
                var point: Int = 0,
                var task_text: String = "",
                var text: String = ""
            )
        }

        data class Memberrecommend(
            var content: Content = Content(),
            var icon: String = "",
            var id: Int = 0,
            var name: String = "",
            var status: Int = 0,
            var title: String = "",
            var type: String = "",
            var point_name: String = ""
        ) {
            /**
             * Unlike the other Content classes, whose point is an Int or String, point here is an
             * object with one value per invite level, read by getSharePoint.
             */
            data class Content(
                var keywords: String = "",
                var point: Point = Point(),
                var task_text: TaskText = TaskText(),
                var remark: String = "",
                var text: String = ""
            ) {
                data class Point(
                    var L1: String = "",
                    var L2: String = "",
                    var L3: String = ""
                )

                data class TaskText(
                    var step_1: String = "",
                    var step_2: String = "",
                    var step_3: String = ""
                )
            }

            /**
             * Builds three lines with plain labels and colored amounts, then a closing plain line.
             * The unit comes from this class's own point_name, not from SiteInfo. For example, L1
             * = "10" and point_name = "金豆" give the label, then "10金豆" and a newline in #39C5BB.
             * If point_name is empty, the amounts appear with no unit.
             */
            fun getSharePoint(): CharSequence {
                return "一级邀请奖励: "
                    .addSpan("${content.point.L1.toString()}${point_name}\n", ColorSpan(Color.parseColor("#39C5BB")))
                    .addSpan("二级邀请奖励: ")
                    .addSpan("${content.point.L2.toString()}${point_name}\n", ColorSpan(Color.parseColor("#39C5BB")))
                    .addSpan("三级邀请奖励: ")
                    .addSpan("${content.point.L3.toString()}${point_name}\n", ColorSpan(Color.parseColor("#39C5BB")))
                    .addSpan("${point_name}可兑换现金")
            }
        }

        data class Membersignin(
            var content: Content = Content(),
            var icon: String = "",
            var id: Int = 0,
            var name: String = "",
            var status: Int = 0,
            var title: String = "",
            var type: String = ""
        ) {
            data class Content(
                var keywords: String = "",
                var point: String = "",
                var task_text: String = "",
                var text: String = ""
            )
        }

        data class Watchvideo(
            var content: Content = Content(),
            var icon: String = "",
            var id: Int = 0,
            var name: String = "",
            var status: Int = 0,
            var title: String = "",
            var type: String = ""
        ) {
            data class Content(
                var keywords: String = "",
                var point: Int = 0,
                var task_text: String = "",
                var text: String = ""
            )
        }
    }

    data class AddonIsExit(
        var advertisement: Int = 0,
        var memberrecommend: Int = 0,
        var membersignin: Int = 0,
        var readnovel: Int = 0,
        var unlockskit: Int = 0,
        var watchvideo: Int = 0
    )

    /**
     * A separate type from ActivitiesList.Advertisement: this one carries the reward tiers and
     * cycle settings, not display text. Counts such as max_fetch are kept as strings.
     */
    data class Advertisement(
        var activities_title: String = "",
        var cycle: String = "",
        var is_sustain: String = "",
        var max_fetch: String = "",
        var reward: List<Reward> = listOf()
    ) {
        /**
         * equals, hashCode and copy come only from num, point and currentNum. Nothing from the
         * BaseObservable parent takes part in them. Changing currentNum does not notify bound
         * views by itself; a caller must raise the notification.
         */
        data class Reward(
            var num: Int = 0,
            var point: String = "",
            var currentNum: Int = 0
        ): BaseObservable()
    }

    data class Distributor(
        var `data`: String = "",
        var ddd: Int = 0
    )

    data class Membersignin(
        var cycle: String = "",
        var reward: List<Reward> = listOf()
    ) {
        data class Reward(
            var day: Int = 0,
            var point: String = ""
        )
    }

    data class Memberwithdraw(
        var max: String = "",
        var min: String = "",
        var rate: String = "",
        var transfer_type: String = ""
    )

    /**
     * Defaults to 金豆 as the unit name when no other value is assigned.
     */
    data class SiteInfo(
        var point_name: String = "金豆"
    )

    /**
     * Wraps a configuration record whose reward settings live in value. The numeric limits and
     * cycle there are strings, while the timestamps and flags here are Ints.
     */
    data class Watchvideo(
        var app_module: String = "",
        var config_desc: String = "",
        var config_key: String = "",
        var create_time: Int = 0,
        var is_use: Int = 0,
        var modify_time: Int = 0,
        var site_id: Int = 0,
        var value: Value = Value()
    ) {
        data class Value(
            var activities_title: String = "",
            var cycle: String = "",
            var is_many: Int = 0,
            var is_sustain: String = "",
            var max_fetch: String = "",
            var reward: List<Reward> = listOf(),
            var watch_times: String = ""
        ) {
            data class Reward(
                var num: Int = 0,
                var point: String = ""
            )
        }
    }
}
