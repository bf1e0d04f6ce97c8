package app.ads

import android.app.Activity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.lang.ref.SoftReference

@RunWith(RobolectricTestRunner::class)
class AdLoaderTest {

    /** With the ad SDK not started, the reward video reports a failure at once (its callers wait for it). */
    @Test
    fun rewardVideoReportsFailureWithoutTheAdSdk() {
        val results = mutableListOf<Boolean>()
        AdLoader(SoftReference<Activity>(null)).loadRewardVideo("reward") { results.add(it) }
        assertEquals(listOf(false), results)
    }
}
