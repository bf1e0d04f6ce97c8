/*
 * Connects battery broadcasts to a BatteryView. Level reports set the view's progress and switch
 * its paints to a low color at or below 10%. Charging reports drive a repeating ValueAnimator that
 * is created on the first charging report and then retargeted or paused. Both callbacks share
 * batteryLevel, so the fill fraction follows the last reported level. Updates are skipped while no
 * view is set, and unregisterReceiver clears the animator so the next charge builds a new one.
 */
package com.core.engine.model

import android.animation.ValueAnimator
import android.content.Intent
import android.content.IntentFilter
import androidx.appcompat.app.AppCompatActivity
import app.binding.BatteryAnimatorListener
import app.ui2.getColorValue
import com.core.engine.R
import com.core.engine.weight.BatteryView

class BatteryHelper {
    private val receiver: BatteryBroadcastReceiver
    private var animator: ValueAnimator? = null
    internal var batteryView: BatteryView? = null
    /**
     * Written by the level callback and read by the charging callback for the animation start and
     * the fill fraction.
     */
    private var batteryLevel = 0 // 当前电池电量（0-100）
    private var lowColor: Int

    init {
        lowColor = getColorValue(R.color.text_red)
        receiver = BatteryBroadcastReceiver(
            { level: Int ->
                batteryLevel = level
                batteryView?.setProgress(level)

                // 更新电量节点颜色（电量不高于10%时显示红色）
                if (level <= 10) {
                    batteryView?.apply {
                        powerPaint.setColor(lowColor)
                        outlinePaint.setColor(lowColor)
                        headPaint.setColor(lowColor)
                        chargingPaint.setColor(lowColor)
                        invalidate()
                    }
                } else {
                    batteryView?.apply {
                        powerPaint.setColor(powerColor)
                        outlinePaint.setColor(outlineColor)
                        headPaint.setColor(outlineColor)
                        chargingPaint.setColor(chargingColor)
                        invalidate()
                    }
                }
            },
            { isCharging: Boolean ->
                if (animator != null) {
                    if (batteryView != null && isCharging) {
                        // Only an exact 100 counts as full; 99 still restarts the animation.
                        if (batteryLevel == 100) {
                            // 已充满，填充满并暂停动画
                            batteryView!!.setChargingFraction(1f)
                            animator!!.pause()
                        } else {
                            // 重新开始动画，从当前电量向100%填充
                            animator!!.apply {
                                pause()
                                // The range restarts from the last level, so 40 animates from 40
                                // up to 100 on each two-second cycle.
                                setIntValues(batteryLevel, 100)
                                resume()
                            }
                        }
                    } else {
                        // 停止动画
                        animator!!.pause()
                    }
                } else if (batteryView != null && isCharging) {
                    // 初始化新动画
                    animator = ValueAnimator.ofFloat(batteryLevel.toFloat(), 100f).apply {
                        duration = 2000
                        repeatCount = ValueAnimator.INFINITE
                        addUpdateListener(BatteryAnimatorListener(this@BatteryHelper))
                        start()
                    }
                }
                // This runs after every charging report, including pauses, and resets the fill to
                // the stored level; for example, 40 gives 0.4.
                batteryView?.setChargingFraction(batteryLevel / 100f) // 实时同步充电填充
            })
    }

    fun registerReceiver(activity: AppCompatActivity) {
        // Battery-change is a sticky broadcast, so the current level arrives right after
        // registration. The one receiver is registered three times, and the single unregister call
        // below removes all three filters.
        activity.registerReceiver(receiver, IntentFilter(Intent.ACTION_BATTERY_CHANGED))
        activity.registerReceiver(receiver, IntentFilter(Intent.ACTION_POWER_CONNECTED))
        activity.registerReceiver(receiver, IntentFilter(Intent.ACTION_POWER_DISCONNECTED))
    }

    fun setBatteryView(batteryView: BatteryView) {
        this.batteryView = batteryView
    }

    fun unregisterReceiver(activity: AppCompatActivity) {
        activity.unregisterReceiver(receiver)
        // The animator is canceled and cleared so that no repeating animation outlives the
        // activity.
        animator?.cancel()
        animator = null
    }
}
