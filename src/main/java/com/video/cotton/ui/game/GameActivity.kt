/*
 * Shows game categories as tabs over a pager, and swaps to a search-results list when a keyword is
 * entered. initView reads the stored rules of type 3. It keeps the one titled "搜索" in searchRule
 * and gives each other rule a tab title plus a GameFragment that receives it. Keywords arrive from
 * the search button or from the debounced text flow, and both call searchData. searchData hides
 * the tabs and pager, fetches and parses the results page, then fills the list. Clearing the text,
 * including through the back key, brings the tabs back.
 */
package com.video.cotton.ui.game

import android.view.View
import androidx.activity.OnBackPressedCallback
import androidx.core.content.ContextCompat
import androidx.core.view.isGone
import androidx.core.view.isVisible
import app.ads.AdLoader
import click.throttleClick
import com.core.engine.base.EngineActivity
import com.core.engine.base.createChildAdapter
import com.drake.brv.utils.linear
import com.drake.brv.utils.models
import com.drake.brv.utils.setup
import com.drake.logcat.LogCat
import com.drake.net.Get
import com.drake.net.utils.debounce
import com.drake.net.utils.launchIn
import com.drake.net.utils.scopeDialog
import com.drake.serialize.intent.openActivity
import com.drake.serialize.intent.withArguments
import com.drake.tooltip.dialog.BubbleDialog
import com.drake.tooltip.toast
import com.video.cotton.bean.DBRule
import com.video.cotton.bean.DBRule_
import com.video.cotton.bean.GameBean
import com.video.cotton.databinding.ActivityGameBinding
import com.video.cotton.fragment.GameFragment
import com.video.cotton.model.Api
import com.lxj.xpopup.util.KeyboardUtils
import com.ybioqcn.nkg.R
import app.cotton.storage.LocalDataStore.boxStore
import github.xuqk.kdtablayout.widget.KDTab
import github.xuqk.kdtablayout.widget.tab.KDColorClipTextTab
import ui.tabs2.TabIndicator
import io.objectbox.kotlin.query
import kotlinx.coroutines.flow.distinctUntilChanged
import org.jsoup.Jsoup
import ui.tabs.TabProvider
import xpath.ElementNode
import xpath.ElementSelector

class GameActivity : EngineActivity<ActivityGameBinding>(R.layout.activity_game) {
    /**
     * titles and fragments are filled together in rule order, so index i of each refers to the
     * same rule.
     */
    private val titles = ArrayList<String>()
    private val fragments = ArrayList<GameFragment>()
    private var searchRule = DBRule()
    private val bubbleDialog: BubbleDialog by lazy { BubbleDialog(this@GameActivity) }

    private val backPressCallback = object : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
            // While results are showing, back only clears the text. The empty value then passes
            // through the debounced flow in initData, which restores the tabs.
            if (binding.stateGameHome.visibility == View.VISIBLE) {
                binding.editSearch.setText("")
            } else {
                finish()
            }
        }
    }

    override fun initView() {
        applyTitleBar(binding.llGame)

        binding.ivBack.throttleClick { finish() }

        binding.tvSearchGame.throttleClick {
            val keywords: String = binding.editSearch.text?.toString() ?: ""
            // An empty keyword stops here with a toast, and no request is sent.
            if (keywords.isEmpty()) {
                toast("请输入搜索词")
                return@throttleClick
            }
            KeyboardUtils.hideSoftInput(binding.editSearch)
            searchData(keywords)
        }

        val ruleList: List<DBRule> =
            boxStore!!.boxFor(DBRule::class.java).query {
                equal(
                    DBRule_.type,
                    3L
                )
            }.find()

        // With no matching rules, the method returns early. Tabs, pager, back callback and ad
        // loading are then never set up, and searchRule keeps its default.
        if (ruleList.isEmpty()) return

        ruleList.forEach {
            // The rule titled "搜索" becomes the search rule instead of a tab. If several rules have
            // that title, the last one wins.
            if (it.title == "搜索") {
                searchRule = it
            } else {
                titles.add(it.title)
                fragments.add(GameFragment().withArguments("rule" to it))
            }
        }

        binding.tabGame.setContentAdapter(object : TabProvider {
            override fun getTabCount(): Int {
                return titles.size
            }

            // Each tab switches the pager to its own index with smooth scrolling when tapped.
            override fun getTab(position: Int): KDTab {

                val kdColorClipTextTab =
                    KDColorClipTextTab(currentAppCompatActivity, titles[position]).apply {
                        setHorizontalPadding(8f)
                        setSelectedBold(true)
                        setSelectedTextSize(18f)
                        setNormalTextSize(14f)
                        setResizeWithFontSize(true)
                        setSelectedTextColor(
                            ContextCompat.getColor(
                                currentAppCompatActivity,
                                R.color.color_theme
                            )
                        )
                        setNormalTextColor(
                            ContextCompat.getColor(
                                currentAppCompatActivity,
                                R.color.color_333
                            )
                        )

                    }

                kdColorClipTextTab.setOnClickListener {
                    binding.pagerGame.setCurrentItem(position, true)
                }

                return kdColorClipTextTab
            }

            override fun getIndicator(): TabIndicator? {
                return null
            }

        })
        binding.pagerGame.run {

            // Setting the limit to the page count keeps every category fragment alive. The guard
            // avoids 0, which ViewPager2 rejects.
            if (fragments.isNotEmpty()) offscreenPageLimit = fragments.size

            adapter = createChildAdapter(fragments)

        }

        // This binding runs after the adapter is set, so the tabs and pages line up.
        binding.tabGame.setViewPager2(binding.pagerGame)

        onBackPressedDispatcher.addCallback(backPressCallback)

        AdLoader(activityWeakReference).loadFullScreenVideo(
            Api.instance.interstitial2,
            null
        )
    }

    override fun initData() {

        binding.recyclerGameHome.linear().setup {
            addType<GameBean>(R.layout.game_item)
            onClick(R.id.game_item) {
                // modelPosition gives the tapped item's index in the bound GameBean list.
                val bean = getModel<GameBean>(modelPosition)
                openActivity<GameWebActivity>(
                    "url" to bean.url,
                    "gameName" to bean.title
                )
            }
        }

        // distinctUntilChanged stops the same text from triggering a second search. An empty value
        // hides the results and shows the tabs again.
        binding.editSearch.debounce()
            .distinctUntilChanged()
            .launchIn(currentAppCompatActivity) {
                if (it.isNotEmpty()) {
                    searchData(it)
                } else {
                    binding.stateGameHome.isGone = true
                    binding.tabGame.isVisible = true
                    binding.pagerGame.isVisible = true
                }
            }

    }

    private fun searchData(wd: String) {
        binding.run {
            stateGameHome.isVisible = true
            tabGame.isGone = true
            pagerGame.isGone = true
        }

        // bubbleDialog stays on screen while the request runs. Any failure in the block goes to
        // catch, which logs it and shows the error state.
        scopeDialog(bubbleDialog) {
            val rule = searchRule.searchRule.target
            // 构建搜索地址
            val url = rule.url + wd
            val html = Get<String>(url) {
                rule.headersRule.forEach {
                    addHeader(it.headKey, it.headValue)
                }
            }.await()

            val document = ElementSelector(Jsoup.parse(html).children())

            val gameList = ArrayList<GameBean>()
            // Each element matched by the linked rule's ruleLinkList becomes one result. Its
            // fields are read with searchRule's own page, name, picture and description selectors.
            document.sel(rule.ruleLinkList).forEach { ele ->

                val node = ElementNode(ele)

                var url = node.selOne(searchRule.page_rule).toString()

                // The prefix is added only to links that do not start with "http". For example,
                // "/g/1" becomes linkPrefix + "/g/1".
                if (searchRule.linkPrefix.isNotEmpty() && !url.startsWith("http")) {
                    url = searchRule.linkPrefix + url
                }

                val title = node.selOne(searchRule.name_rule).toString()

                val pic = node.selOne(searchRule.pic_rule).toString()

                val remarks: StringBuffer = StringBuffer()

                // Every description match is followed by a space, so the matches "a" and "b" give
                // "a b ".
                node.sel(searchRule.description_rule).forEach {
                    remarks.append("$it ")
                }
                val description = remarks.toString()

                gameList.add(GameBean(pic, title, url, description))

            }

            // A page that yields no items shows the empty state rather than an empty list.
            if (gameList.isNotEmpty()) {
                binding.stateGameHome.showContent()
                binding.recyclerGameHome.models = gameList
            } else {
                binding.stateGameHome.showEmpty()
            }


        }.catch {
            LogCat.e("出错：$it")
            binding.stateGameHome.showError()
        }
    }
}
