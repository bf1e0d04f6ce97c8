package app.util4

import android.app.Activity
import android.provider.Settings

/** The reading screen's brightness, on the system's 0..255 scale. */
object BrightnessUtil {

    /** The system's screen brightness (the level used when the screen follows the system). */
    @JvmStatic
    fun getBrightness(activity: Activity): Int = try {
        Settings.System.getInt(activity.contentResolver, Settings.System.SCREEN_BRIGHTNESS)
    } catch (e: Settings.SettingNotFoundException) {
        128
    }

    /** Sets this window's brightness to [brightness] (0..255). */
    @JvmStatic
    fun setBrightness(activity: Activity, brightness: Int) {
        val window = activity.window ?: return
        val lp = window.attributes
        lp.screenBrightness = brightness.coerceIn(1, 255) / 255f
        window.attributes = lp
    }
}
