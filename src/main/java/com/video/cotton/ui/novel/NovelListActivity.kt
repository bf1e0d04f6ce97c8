/*
 * Sets up the novel list screen: the title bar, throttled search and history buttons, and a
 * NovelFragment in its container. It then waits one second before loading a full-screen video ad.
 */
package com.video.cotton.ui.novel

import app.ads.AdLoader
import click.throttleClick
import com.core.engine.base.EngineActivity
import com.drake.net.utils.SuspendKt
import com.drake.net.utils.b
import com.drake.serialize.intent.openActivity
import com.video.cotton.databinding.ActivityNovelListBinding
import com.video.cotton.fragment.NovelFragment
import com.video.cotton.model.Api
import com.video.cotton.ui.novel.search.SearchBookActivity
import com.ybioqcn.nkg.R
import kotlinx.coroutines.delay

class NovelListActivity : EngineActivity<ActivityNovelListBinding>(R.layout.activity_novel_list) {
    override fun initView() {
        binding.llTopNovel.applyTitleBar()
        binding.llSearch.throttleClick {
            openActivity<SearchBookActivity>()
        }
        binding.ivHistory.throttleClick {
            openActivity<NovelActivity>()
        }
        // When the activity is recreated, the saved fragment is already in the container, so this
        // check stops a second copy from being added. commitNow adds the fragment at once.
        if (supportFragmentManager.findFragmentById(R.id.fr_novel_container) == null) {
            supportFragmentManager.beginTransaction()
                .add(R.id.fr_novel_container, NovelFragment())
                .commitNow()
        }
        // Waits 1000 ms and then requests the interstitial2 ad, passing null as the second
        // argument.
        b.g(this) {
            delay(1000)
            SuspendKt.c {
                AdLoader(activityWeakReference).loadFullScreenVideo(Api.instance.interstitial2, null)
            }
        }
    }

}
