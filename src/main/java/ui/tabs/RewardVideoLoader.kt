package ui.tabs

import android.app.Activity
import app.ads.AdLoader
import java.lang.ref.SoftReference

/**
 * The play screen's reward-video loader: [AdLoader]'s reward request under the names that screen
 * calls. [load]'s callback gets true only when the ad SDK reports the reward.
 */
class RewardVideoLoader(activityRef: SoftReference<Activity>) {
    constructor(activity: Activity) : this(SoftReference(activity))

    private val loader = AdLoader(activityRef)

    fun load(codeId: String?, onResult: (Boolean) -> Unit) = loader.loadRewardVideo(codeId, rewardFun = onResult)

    fun destroy() = loader.release()
}
