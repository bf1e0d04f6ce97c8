/*
 * Converts system battery broadcasts into two callbacks: one gets the charge percentage and one
 * gets the charging state. Battery-change intents report a percentage and can report charging.
 * Power connect and disconnect intents report the plugged state directly.
 */
package com.core.engine.model

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.os.BatteryManager

class BatteryBroadcastReceiver(// 电池电量（0-100）
    private val battery: (Int) -> Unit, // 是否正在充电
    private val charging: (Boolean) -> Unit
) :
    BroadcastReceiver() {
    override fun onReceive(context: Context?, intent: Intent?) {
        when (intent?.action) {
            Intent.ACTION_BATTERY_CHANGED -> {
                val level = intent.getIntExtra(BatteryManager.EXTRA_LEVEL, 0)
                val scale = intent.getIntExtra(BatteryManager.EXTRA_SCALE, 100)
                // The raw level is scaled to a percentage with integer division, so fractions are
                // truncated; for example, level 3 with scale 5 gives 60.
                val batteryPct = level * 100 / scale
                battery(batteryPct)

                // 电池充电状态通过 EXTRA_STATUS 判断
                val status = intent.getIntExtra(
                    BatteryManager.EXTRA_STATUS,
                    BatteryManager.BATTERY_STATUS_UNKNOWN
                )
                // Other statuses send nothing here, so a false charging report comes only from the
                // power-disconnected action.
                if (status == BatteryManager.BATTERY_STATUS_CHARGING) {
                    charging(true)
                }
            }
            Intent.ACTION_POWER_CONNECTED -> {
                charging(true)
            }
            Intent.ACTION_POWER_DISCONNECTED -> {
                charging(false)
            }
        }
    }
}
