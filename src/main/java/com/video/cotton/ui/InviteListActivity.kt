/*
 * Shows an invite list split into three tabs, each backed by its own InviteListFragment inside a
 * ViewPager2. The tab titles list sets how many tabs and pages exist, and its index gives each
 * fragment its "layer" argument. The tab layout is first given a provider that builds styled text
 * tabs, and only then linked to the pager.
 */
package com.video.cotton.ui

import androidx.core.content.ContextCompat
import app.ui.listeners.InviteTabClickListener
import com.core.engine.base.EngineActivity
import com.core.engine.base.createChildAdapter
import com.video.cotton.databinding.ActivityInviteListBinding
import com.video.cotton.fragment.InviteListFragment
import com.ybioqcn.nkg.R
import extras.withArguments
import github.xuqk.kdtablayout.widget.KDTab
import github.xuqk.kdtablayout.widget.tab.KDColorMorphingTextTab
import ui.tabs.TabProvider
import ui.tabs2.TabIndicator
import titlebar.TitleBarListener

class InviteListActivity : EngineActivity<ActivityInviteListBinding>(R.layout.activity_invite_list) {
    private val fragments = arrayListOf<InviteListFragment>()
    /**
     * The size of this list sets both the tab count and the number of fragments created.
     */
    private val tabTitles = listOf("一级", "二级", "三级")
    override fun initView() {
        binding.titleBar.applyTitleBar()
        binding.titleBar.b(object : TitleBarListener {
            override fun onLeftClick() {
                finish()
            }
        })

        binding.tabLayout.setContentAdapter(object : TabProvider {
            override fun getTabCount(): Int {
                return tabTitles.size
            }

            // Returning null draws tabs with no indicator.
            override fun getIndicator(): TabIndicator? {
                return null
            }

            override fun getTab(index: Int): KDTab {
                return KDColorMorphingTextTab(currentAppCompatActivity, tabTitles[index]).apply {
                    setHorizontalPadding(10f)
                    setSelectedBold(true)
                    setSelectedTextSize(18f)
                    setNormalTextSize(16f)
                    setSelectedTextColor(ContextCompat.getColor(currentAppCompatActivity,R.color.textColor))
                    setNormalTextColor(ContextCompat.getColor(currentAppCompatActivity, R.color.color_666))
                    setOnClickListener(InviteTabClickListener(binding, index))
                }
            }
        })
        // Fragments are added in title order, so page index i matches tab index i; index 0 gets
        // "layer" 1 and index 2 gets "layer" 3.
        tabTitles.forEachIndexed {
            index, s ->
            val fragment = InviteListFragment()
            fragment.withArguments("layer" to index + 1)
            fragments.add(fragment)
        }
        //viewpager
        binding.viewPager.adapter = createChildAdapter(fragments)
        // A limit of 3 keeps every page loaded once created, so switching tabs does not rebuild
        // fragments.
        binding.viewPager.offscreenPageLimit = 3
        binding.tabLayout.setViewPager2(binding.viewPager)
        binding.tabLayout.e()

    }

}
