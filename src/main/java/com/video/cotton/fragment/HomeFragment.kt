/*
 * Builds the home screen as a tab strip over a ViewPager2, with the pages taken from the home data
 * list in the activity-scoped view model. When that list arrives, entries whose is_show is 1
 * become the items list. Each item is mapped by its type to a novel, comic, short-drama or generic
 * child page, and the items and fragments lists stay index-aligned. Every pager position is
 * therefore looked up in items to pick the search hint, the header buttons, and which search or
 * history screen opens. The view also loads the newest watch record from ObjectBox and shows it as
 * a tappable banner that resumes playback.
 */
package com.video.cotton.fragment

import viewmodel.getViewModel
import android.content.Intent
import android.view.View
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.viewpager2.widget.ViewPager2
import intents.IntentExtras
import com.core.engine.base.EngineLazyFragment
import com.core.engine.base.fragmentChildAdapter
import com.core.video.videoplayer.player.BaseVideoView
import com.drake.net.utils.SuspendKt
import com.drake.net.utils.b
import com.video.cotton.bean.DBVideoData
import com.video.cotton.bean.DBVideoData_
import com.video.cotton.bean.HomeDataList
import com.video.cotton.databinding.FragmentHomeBinding
import com.video.cotton.model.Api
import com.video.cotton.ui.ClassifyActivity
import com.video.cotton.ui.DownListActivity
import com.video.cotton.ui.PlayActivity
import com.video.cotton.ui.RecordActivity
import com.video.cotton.ui.SearchActivity
import com.video.cotton.ui.comic.ComicRecordActivity
import com.video.cotton.ui.comic.SearchComicActivity
import com.video.cotton.ui.novel.NovelActivity
import com.video.cotton.ui.novel.search.SearchBookActivity
import com.ybioqcn.nkg.R
import app.ui2.getStringById
import click.throttleClick
import github.xuqk.kdtablayout.widget.KDTab
import github.xuqk.kdtablayout.widget.tab.KDColorMorphingTextTab
import ui.tabs2.TabIndicator
import io.objectbox.kotlin.query
import player.PlayerManager
import app.cotton.storage.LocalDataStore
import ui.tabs.TabProvider

class HomeFragment : EngineLazyFragment<FragmentHomeBinding>(R.layout.fragment_home) {

    /**
     * Visible home entries, in the same order as fragments; every position lookup in this class
     * depends on that alignment. It stays empty until the first observed data.
     */
    private var items = listOf<HomeDataList.HomeDataItem>()
    /**
     * One page per item. This list instance is handed to the pager adapter in initView, so pages
     * are added to it rather than the list being replaced.
     */
    private val fragments = ArrayList<Fragment>()

    // Shared with the child pages, which pick their entry of the same home data.
    private val viewModel by lazy { getViewModel(requireActivity(), HomeViewModel::class.java) }
    /**
     * The observer is registered first, and getHomeDataList is requested last; the loading state
     * stays until the observer switches it.
     */
    override fun initData() {
        binding.homeState.showLoading()
        viewModel.homeDataList.observe(this) {
            // Only shown entries count, so entries with is_show 1, 0 and 1 give two tabs and two
            // pages.
            items = it.filter { home ->
                home.is_show == 1
            }
            items.forEach { item ->
                fragments.add(
                    when (item.type) {
                        "novel" -> NovelFragment()
                        "comic" -> ComicFragment()
                        // The short-drama tab is the drama SDK's page when the config's CSJ
                        // drama switch is on.
                        else -> if (item.type == "duanju" && Api.isCsjDj) ShortVideoFragment() else HomeChildFragment().apply {
                            // The entry's type string travels as the tagName argument of the
                            // generic child page.
                            IntentExtras.withArguments(this, "tagName" to item.type)
                        }
                    }
                )
            }
            if (fragments.isNotEmpty()) {
                // A limit equal to the page count keeps every page created and alive while the
                // user switches tabs.
                binding.homePager.offscreenPageLimit = fragments.size
                binding.tabLayout.e()
                binding.homeState.showContent()
            } else {
                // With no shown entry, the empty state replaces the loading one.
                binding.homeState.showEmpty(null)
            }
        }
        viewModel.getHomeDataList()

    }

    override fun initView() {
        binding.homePager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                // Novel and comic pages hide both the classify and download buttons; tuijian shows
                // only the download button; any other type shows only the classify button.
                when (items[position].type) {
                    "novel" -> {
                        binding.tvHomeSearch.hint = getStringById(R.string.seek_novel)
                        binding.llClassify.visibility = View.GONE
                        binding.ivDown.visibility = View.GONE
                    }

                    "comic" -> {
                        binding.tvHomeSearch.hint = getStringById(R.string.seek_comic)
                        binding.llClassify.visibility = View.GONE
                        binding.ivDown.visibility = View.GONE
                    }

                    "tuijian" -> {
                        binding.tvHomeSearch.hint = getStringById(R.string.search_tip)
                        binding.llClassify.visibility = View.GONE
                        binding.ivDown.visibility = View.VISIBLE
                    }

                    else -> {
                        binding.tvHomeSearch.hint = getStringById(R.string.search_tip)
                        binding.llClassify.visibility = View.VISIBLE
                        binding.ivDown.visibility = View.GONE
                    }
                }
            }
        })
        //TabLayout+Indicator的适配器
        binding.tabLayout.setContentAdapter(object : TabProvider {
            override fun getIndicator(): TabIndicator? {
                return null
            }

            override fun getTabCount(): Int {
                // The count is read from items each time the tab layout asks, so it reflects
                // whatever the observer last stored.
                return items.size
            }

            override fun getTab(position: Int): KDTab {
                // The tab title is the item's name; a selected tab is bold at 18 against 14 for
                // the others, in the theme color instead of color_333.
                return KDColorMorphingTextTab(requireContext(), items[position].name).run {
                    setHorizontalPadding(10f)
                    isSelectedBold = true
                    selectedTextSize = 18f
                    normalTextSize = 14f
                    selectedTextColor =
                        ContextCompat.getColor(requireContext(), R.color.color_theme)
                    normalTextColor = ContextCompat.getColor(requireContext(), R.color.color_333)
                    setOnClickListener {
                        // Tapping a tab moves the pager, and the page change callback then updates
                        // the hint and buttons.
                        binding.homePager.currentItem = position
                    }
                    this
                }
            }
        })
        //设置ViewPager2
        binding.homePager.apply {
            // The adapter is built over the fragments list before initData fills it.
            adapter = this@HomeFragment.fragmentChildAdapter(fragments)
            //TabLayout绑定ViewPager2
            binding.tabLayout.setViewPager2(this)
        }

        binding.llSearch.throttleClick {
            // Before data arrives the tap does nothing, because there is no item to index.
            if (items.isNotEmpty()) {
                // The current page's type picks the search screen: comic goes to comic search,
                // novel goes to book search, and everything else goes to video search.
                when (items[binding.homePager.currentItem].type) {
                    "comic" -> {
                        startActivity(this@HomeFragment.context?.let { Intent(it, SearchComicActivity::class.java) } ?: Intent())
                    }

                    "novel" -> {
                        startActivity(this@HomeFragment.context?.let { Intent(it, SearchBookActivity::class.java) } ?: Intent())
                    }

                    else -> {
                        startActivity(this@HomeFragment.context?.let { Intent(it, SearchActivity::class.java) } ?: Intent())
                    }
                }
            }
        }

        binding.llClassify.throttleClick {
            startActivity(this@HomeFragment.context?.let { Intent(it, ClassifyActivity::class.java) } ?: Intent())
        }

        binding.ivDown.throttleClick {
            startActivity(this@HomeFragment.context?.let { Intent(it, DownListActivity::class.java) } ?: Intent())
        }

        binding.ivHistory.throttleClick {
            if (items.isNotEmpty()) {
                // The history button routes the same way: comic goes to comic records, novel goes
                // to NovelActivity, and any other type goes to the video record list.
                when (items[binding.homePager.currentItem].type) {
                    "comic" -> {
                        startActivity(this@HomeFragment.context?.let { Intent(it, ComicRecordActivity::class.java) } ?: Intent())
                    }

                    "novel" -> {
                        startActivity(this@HomeFragment.context?.let { Intent(it, NovelActivity::class.java) } ?: Intent())
                    }

                    else -> {
                        startActivity(this@HomeFragment.context?.let { Intent(it, RecordActivity::class.java) } ?: Intent())
                    }
                }
            }
        }
        // Shows the most recent watch record as a banner for 8 seconds
        b.f(this) {
            (SuspendKt.b {
                // The query keeps only DBVideoData rows flagged isRecord and sorts them by
                // createTime newest first, so first() below is the latest watched video.
                LocalDataStore.boxStore!!.boxFor(DBVideoData::class.java)
                    .query {
                        equal(DBVideoData_.isRecord, true)
                        orderDesc(DBVideoData_.createTime)
                    }
                    .find()
            } as List<DBVideoData>).run {
                if (this.isNotEmpty()) {
                    val data = this.first()
                    // The real_look format receives the title, series name and time in that order.
                    binding.tvRecord.text =
                        String.format(
                            resources.getString(R.string.real_look),
                            data.title, data.seriesName, data.time
                        )
                    binding.ivClose.throttleClick {
                        binding.llReal.visibility = View.GONE
                    }
                    binding.llReal.throttleClick {
                        val params = arrayOf<Pair<String, Any?>>("videoId" to data.videoId, "title" to data.title)
                        val playerManager = PlayerManager.getInstance()
                        // Every player is stopped and released, and pauseOnPlay is cleared, before
                        // PlayActivity takes over playback.
                        playerManager.stopAll()
                        playerManager.releaseAll()
                        BaseVideoView.pauseOnPlay = false
                        val intent = this@HomeFragment.context?.let {
                            Intent(it, PlayActivity::class.java).apply {
                                // PlayActivity receives the record's videoId and title as extras.
                                IntentExtras.putIntentExtras(this, *params)
                            }
                        } ?: Intent()
                        startActivity(intent)
                    }
                    binding.llReal.visibility = View.VISIBLE
                    // The banner hides itself after 8000 ms, even if it was never tapped.
                    binding.llReal.postDelayed({ binding.llReal.visibility = View.GONE }, 8000L)
                }
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // The title bar treatment is applied to the top bar on every resume.
        applyTitleBar(binding.llTop)
    }

}
