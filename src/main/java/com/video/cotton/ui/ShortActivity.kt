/*
 * Builds the short-drama screen: a title bar, search and history entries, and a HomeChildFragment
 * tagged "duanju" placed in fr_short. When the plug-in ad switch is on, a full-screen ad is
 * requested after a delay. The AdLoader is held through the activity's weak reference and released
 * in onDestroy.
 */
package com.video.cotton.ui

import app.ads.AdLoader
import click.throttleClick
import com.core.engine.base.EngineActivity
import com.drake.net.utils.c
import com.drake.net.utils.g
import com.video.cotton.databinding.ActivityShortBinding
import com.video.cotton.fragment.HomeChildFragment
import com.video.cotton.model.Api
import com.ybioqcn.nkg.R
import kotlinx.coroutines.delay
import intent.startActivity
import extras.withArguments

class ShortActivity : EngineActivity<ActivityShortBinding>(R.layout.activity_short) {

    /**
     * Lazy, so the loader is built on first use; onDestroy calls release on it, which builds it
     * then even if no ad was ever requested.
     */
    private val aDsController by lazy { AdLoader(getActivityWeakReference()) }


    override fun initView() {
        applyTitleBar(binding.llTopNovel)
        binding.llSearch.throttleClick {
            startActivity<SearchActivity>()
        }
        binding.ivHistory.throttleClick {
            startActivity<RecordActivity>()
        }
        supportFragmentManager.beginTransaction().apply {
            add(R.id.fr_short, HomeChildFragment().apply {
                // The "duanju" tag tells the shared HomeChildFragment which content to show.
                withArguments("tagName" to "duanju")
            })
            commitNow()
        }

        // The switch is read only once, here; turning it on later does not schedule an ad for this
        // screen.
        if (MainViewModel.duanjuPlugInAdsSwitch) {
            g {
                // Wait two seconds before requesting the full-screen ad
                delay(2 * 1000)
                c {
                    aDsController.loadFullScreenVideo(
                            Api.getInterstitial2(), null
                    )
                }
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // The loader is released after super.onDestroy, once the screen is torn down.
        aDsController.release()
    }
}
