/*
 * Counts started activities on the App instance to detect a return from the background, and opens
 * a hot-start splash screen when the app was away long enough. onActivityStopped records the time
 * at which the count drops to zero. onActivityStarted compares the current time against that
 * record before it raises the count.
 */
package app.lifecycle

import android.app.Activity
import android.app.Application
import android.content.Intent
import android.os.Bundle
import intents.IntentExtras
import com.video.cotton.App
import com.video.cotton.ui.FirstActivity
import com.video.cotton.ui.SplashHotActivity

class AppLifecycleCallbacks(@JvmField val app: App) : android.app.Application.ActivityLifecycleCallbacks {
    override fun onActivityStarted(activity: android.app.Activity) {
        // Back in the foreground after more than 10 s: show the hot-start splash
        if (app.activityCount.get() == 0) {
            // For example, a stop at 1000 ms and a start at 12000 ms give 11000, which is over
            // 10000, so the splash opens. A gap of exactly 10000 does not open it, and
            // FirstActivity never triggers it.
            if (System.currentTimeMillis() - app.lastBackgroundTime > 10000L && activity !is FirstActivity) {
                val pairs = arrayOf<Pair<String, Any?>>()
                val intent = Intent(activity, SplashHotActivity::class.java)
                if (pairs.isNotEmpty()) {
                    IntentExtras.putExtras(intent, *pairs)
                }
                activity.startActivity(intent)
            }
        }
        // The count is raised after the check, so only an activity started while the count is zero
        // can open the splash.
        app.activityCount.getAndAdd(1)
    }

    override fun onActivityCreated(activity: android.app.Activity, savedInstanceState: android.os.Bundle?) {
        // 不需要处理
    }

    override fun onActivityResumed(activity: android.app.Activity) {
        // 不需要处理
    }

    override fun onActivityPaused(activity: android.app.Activity) {
        // 不需要处理
    }

    override fun onActivityStopped(activity: android.app.Activity) {
        app.activityCount.getAndDecrement()
        // The timestamp is taken only when the last started activity stops.
        if (app.activityCount.get() == 0) {
            app.lastBackgroundTime = System.currentTimeMillis()
        }
    }

    override fun onActivitySaveInstanceState(activity: android.app.Activity, outState: android.os.Bundle) {
        // 不需要处理
    }

    override fun onActivityDestroyed(activity: android.app.Activity) {
        // 不需要处理
    }
}
