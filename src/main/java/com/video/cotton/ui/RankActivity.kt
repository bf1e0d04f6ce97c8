/*
 * Shows ranking lists as pages, one RankFragment per category fetched from the server, under a
 * text tab strip bound to a ViewPager2. initView wires the title bar, an app-bar offset listener,
 * the tab provider and the pager adapter while both lists are still empty. initData then fills
 * classifies and fragments in the same order, so tab i and page i belong to the same category. The
 * tab provider reads classifies on demand, and the last call on rankTabs comes only after both
 * lists are filled.
 */
package com.video.cotton.ui

import androidx.core.content.ContextCompat
import com.core.engine.base.EngineActivity
import com.core.engine.base.createChildAdapter
import com.drake.net.Get
import com.video.cotton.bean.RankClassify
import com.video.cotton.databinding.ActivityRankBinding
import com.video.cotton.fragment.RankFragment
import com.video.cotton.model.Api
import com.ybioqcn.nkg.R
import extras.putExtras
import github.xuqk.kdtablayout.widget.KDTab
import github.xuqk.kdtablayout.widget.tab.KDColorMorphingTextTab
import ui.tabs2.TabIndicator
import kotlin.jvm.internal.Ref
import app.ui.listeners.RankOffsetListener
import app.ui.listeners.RankTabClickListener
import ui.tabs.TabProvider
import titlebar.TitleBarListener

class RankActivity : EngineActivity<ActivityRankBinding>(R.layout.activity_rank) {

    /**
     * Pages in the same order as classifies; the pager adapter is built over this list.
     */
    private val fragments = ArrayList<RankFragment>()
    private val classifies = ArrayList<RankClassify.Result>()

    override fun initView() {
        binding.apply binding@{
            applyTitleBar(titleBar)
            titleBar.b(object : TitleBarListener {
                override fun onLeftClick() {
                    finish()
                }
            })
            // A mutable boolean holder passed to RankOffsetListener together with the binding.
            val change = Ref.BooleanRef()
            appBar.addOnOffsetChangedListener(RankOffsetListener(change, this))
            rankTabs.setContentAdapter(object : TabProvider {
                // Follows classifies, so the count is zero until initData adds the categories.
                override fun getTabCount(): Int {
                    return classifies.size
                }

                override fun getTab(position: Int): KDTab {
                    // Each tab is labelled with its category's type_name. A selected tab is bold
                    // at size 18 in the theme colour, and the others use size 14 in color_333.
                    return KDColorMorphingTextTab(getCurrentAppCompatActivity(), classifies[position].type_name).apply {
                        setHorizontalPadding(20f)
                        setSelectedBold(true)
                        setSelectedTextSize(18f)
                        setNormalTextSize(14f)
                        setSelectedTextColor(ContextCompat.getColor(getCurrentAppCompatActivity(), R.color.color_theme))
                        setNormalTextColor(ContextCompat.getColor(getCurrentAppCompatActivity(), R.color.color_333))
                        // The listener receives the binding and this tab's index.
                        setOnClickListener(RankTabClickListener(this@binding, position))
                    }
                }

                // Returning null means no indicator is drawn under the tabs.
                override fun getIndicator(): TabIndicator? {
                    return null
                }
            })
            // The adapter is created over the fragments list, which is still empty here and is
            // filled later by initData.
            pager.adapter = this@RankActivity.createChildAdapter(fragments)
            rankTabs.setViewPager2(pager)
        }
    }

    override fun initData() {
        // Loads the ranking categories and creates one page per category
        com.drake.net.utils.b.a {
            // Requests the categories from the base URL's /api/ranking/classify path and waits for
            // the parsed result.
            val classify = Get<RankClassify>("${Api.getBaseUrl()}/api/ranking/classify").await()
            classifies.addAll(classify.result)
            classifies.forEach {
                val pageFragment = RankFragment()
                // Each page receives its category's type under the key "type".
                pageFragment.putExtras("type" to it.type)
                fragments.add(pageFragment)
            }
            binding.apply {
                // Keeps every page alive off-screen; five categories, for example, give a limit of
                // 5. The empty case is skipped because ViewPager2 rejects a limit of 0.
                if (fragments.isNotEmpty()) pager.offscreenPageLimit = fragments.size
                rankTabs.e()
            }
        }
    }


    companion object {
        const val DEFAULT_INDEX = 0
    }
}
