/*
 * Shows the live channels as a tab strip bound to a ViewPager2, with one LiveFragment page for
 * each channel that LiveViewModel fetches. initView installs a tab provider that reads items and a
 * pager adapter built over fragments. initData starts the request and observes liveData, and each
 * emission rebuilds both lists. The fragments list is refilled in place rather than replaced, so
 * it stays the same object that was handed to createChildAdapter. The ad loader is released in
 * onDestroy.
 */
package com.video.cotton.ui

import viewmodel.getViewModel
import app.ads.AdLoader
import androidx.core.content.ContextCompat
import com.core.engine.base.EngineActivity
import com.core.engine.base.createChildAdapter
import com.drake.logcat.LogCat
import com.video.cotton.R
import com.video.cotton.bean.LiveBean
import com.video.cotton.databinding.ActivityLiveBinding
import com.video.cotton.fragment.LiveFragment
import intents.IntentExtras
import github.xuqk.kdtablayout.widget.KDTab
import github.xuqk.kdtablayout.widget.tab.KDColorMorphingTextTab
import ui.tabs2.TabIndicator
import app.ui.listeners.LiveTabClickListener
import ui.tabs.TabProvider
import titlebar.TitleBarListener

class LiveActivity : EngineActivity<ActivityLiveBinding>(R.layout.activity_live) {
    private val liveViewModel: LiveViewModel by lazy { getViewModel(this, LiveViewModel::class.java) }
    private val aDsController : AdLoader by lazy { AdLoader(getActivityWeakReference()) }
    /**
     * The tab provider reads this property on every call, so reassigning it changes the tab count
     * and titles. It stays empty until the first result arrives.
     */
    internal var items : List<LiveBean.LiveDataItem> = emptyList()

    val fragments: ArrayList<LiveFragment> = ArrayList<LiveFragment>()
    override fun initData() {
        liveViewModel.getLiveData()
        liveViewModel.liveData.observe(this) {
            updateUI(it)
        }
    }
    private fun updateUI(dta: LiveBean){
        // LiveBean is itself the list of channels
        items = dta
        // Clearing first keeps a repeated emission from appending duplicate pages.
        fragments.clear()
        for (item in items) {
            LogCat.c("视频id:" + item.vod_id)
            val videoFragment = LiveFragment()
            // Pages are built in the same order as items, so tab i and page i refer to the same
            // channel.
            IntentExtras.withArguments(videoFragment, "videoId" to item.vod_id)
            fragments.add(videoFragment)
        }
        binding.apply {
            // With no channels the limit would be 0, which ViewPager2 rejects, so an empty list is
            // skipped.
            if (fragments.isNotEmpty()) {
                // A limit equal to the page count keeps every channel page alive once it has been
                // created, for example 5 for five channels.
                this.viewPager.offscreenPageLimit = fragments.size
                this.tabLayout.e()
            }

        }
    }

    override fun initView() {
        applyTitleBar(binding.titleBar)
        binding.titleBar.b(object : TitleBarListener {
            override fun onLeftClick() {
                finish()
            }
        })
        binding.tabLayout.contentAdapter = object : TabProvider {
            // Returns 0 before data arrives, so no tabs are shown until then.
            override fun getTabCount(): Int =items.size

            override fun getTab(index: Int): KDTab {
                // The index is used directly on items, so it must stay below items.size.
                return KDColorMorphingTextTab(currentAppCompatActivity, items[index].name).apply {
                    setHorizontalPadding(10f)
                    setSelectedBold(true)
                    selectedTextSize = 18f
                    normalTextSize = 16f
                    this.selectedTextColor = ContextCompat.getColor(currentAppCompatActivity, R.color.textColor)
                    this.normalTextColor = ContextCompat.getColor(currentAppCompatActivity, R.color.color_666)
                    setOnClickListener(LiveTabClickListener(binding,index))
                }
            }

            override fun getIndicator(): TabIndicator? = null
        }
        // The adapter is built over the same list that updateUI clears and refills.
        binding.viewPager.adapter = createChildAdapter(fragments)
        binding.tabLayout.setViewPager2(binding.viewPager)
    }

    override fun onDestroy() {
        super.onDestroy()
        aDsController.release()
    }

}
