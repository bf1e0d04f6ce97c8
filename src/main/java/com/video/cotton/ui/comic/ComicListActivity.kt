/*
 * Sets up the comic list screen. It applies the title bar and adds debounced taps on the search
 * bar and history icon, which open the comic search and comic record screens. It places a
 * ComicFragment in the container and schedules a delayed ad load.
 */
package com.video.cotton.ui.comic

import app.ads.AdLoader
import app.ui2.setOnDebouncedClickListener

import com.core.engine.base.EngineActivity
import com.drake.net.utils.b
import com.drake.net.utils.c
import com.video.cotton.databinding.ActivityComicListBinding
import com.video.cotton.fragment.ComicFragment
import com.video.cotton.model.Api

import com.ybioqcn.nkg.R

import kotlinx.coroutines.delay
import intent.startActivity

class ComicListActivity: EngineActivity<ActivityComicListBinding>(R.layout.activity_comic_list) {

    override fun initView() {
        binding.let {
            applyTitleBar(it.llTopComic)
            it.llSearch.setOnDebouncedClickListener {
                startActivity<SearchComicActivity>()
            }
            it.hisIv.setOnDebouncedClickListener {
                startActivity<ComicRecordActivity>()
            }
        }
        // commitNow adds the fragment synchronously, so it is in place before initView returns.
        supportFragmentManager.beginTransaction().add(
            R.id.fr_comic_container, ComicFragment()
        ).commitNow()

        // Load the full-screen ad one second after the screen opens
        b.g(this){
            delay(1000)
            c {
                AdLoader(activityWeakReference).loadFullScreenVideo(Api.instance.getInterstitial2(),null)
            }
        }
    }
}
