/*
 * Works through one game site's rule: on each refresh it downloads the current page and parses it
 * with Jsoup and the rule's selectors. The first successful refresh also builds tags from the list
 * rule, and a TabProvider feeds them to the tab layout. Each tab click goes to
 * GameTabClickListener along with the binding, the tab position and this fragment. Games fill a
 * two-column grid, and tapping one opens GameWebActivity with the game's url and title.
 */
package com.video.cotton.fragment

import androidx.core.content.ContextCompat
import app.listeners.GameTabClickListener
import com.core.engine.base.EngineLazyFragment
import com.drake.brv.utils.grid
import com.drake.brv.utils.setup
import com.drake.net.Get
import com.drake.net.utils.scope
import com.drake.serialize.intent.bundle
import com.drake.serialize.intent.openActivity
import com.video.cotton.bean.DBRule
import com.video.cotton.bean.GameBean
import com.video.cotton.bean.GameTagBean
import com.video.cotton.databinding.FragmentGameBinding
import com.video.cotton.ui.game.GameWebActivity
import com.ybioqcn.nkg.R
import app.cotton.storage.LocalDataStore.boxStore
import github.xuqk.kdtablayout.widget.KDTab
import github.xuqk.kdtablayout.widget.tab.KDColorMorphingTextTab
import org.jsoup.Jsoup
import ui.tabs.TabProvider
import ui.tabs2.TabIndicator
import xpath.ElementNode
import xpath.ElementSelector

/**
 * One game site of GameActivity, from its stored rule ("rule" argument): the site's category tags
 * (list rule: ruleLabel items, ruleTitle name, ruleHref link) on top, the games of the selected
 * tag below (item selector of the search rule, fields from the rule's selectors, as in the search).
 */
class GameFragment : EngineLazyFragment<FragmentGameBinding>(R.layout.fragment_game) {
    private val rule: DBRule by bundle()
    /**
     * Filled only while empty, so the tags are loaded once for each fragment instance.
     */
    val tags = ArrayList<GameTagBean>()
    /**
     * Empty at first; while it stays empty, a refresh fetches the site's host page.
     */
    var currentUrl = ""

    override fun initView() {
        // The argument copy carries no relations; the stored rule does.
        val stored = boxStore?.boxFor(DBRule::class.java)?.get(rule.id) ?: rule
        // The provider reads tags live, so the tab count and tab titles always match the list's
        // current contents.
        binding.gameTabLayout.setContentAdapter(object : TabProvider {
            override fun getTabCount() = tags.size
            override fun getIndicator(): TabIndicator? = null
            override fun getTab(position: Int): KDTab =
                KDColorMorphingTextTab(requireContext(), tags[position].tag).apply {
                    setHorizontalPadding(8f)
                    selectedTextColor = ContextCompat.getColor(requireContext(), R.color.color_theme)
                    normalTextColor = ContextCompat.getColor(requireContext(), R.color.color_333)
                    // Each listener keeps the position it was created with, so tab index N stands
                    // for tags[N].
                    setOnClickListener(GameTabClickListener(binding, position, this@GameFragment))
                }
        })
        binding.gameRecycler.grid(2).setup {
            addType<GameBean>(R.layout.game_item)
            onClick(R.id.game_item) {
                // modelPosition is the tapped item's index in the model list, so getModel returns
                // that game.
                val bean = getModel<GameBean>(modelPosition)
                openActivity<GameWebActivity>("url" to bean.url, "gameName" to bean.title)
            }
        }
        binding.gameRefresh.onRefresh {
            scope {
                val url = currentUrl.ifEmpty { stored.host }
                // The URL is passed as Jsoup's base URI so relative links can resolve. If the
                // fetch fails, the exception ends the block before anything is added.
                val document = ElementSelector(Jsoup.parse(Get<String>(url).await(), url).children())
                // Tags are built on the first successful refresh only; later refreshes reuse them.
                if (tags.isEmpty()) {
                    // Prefers the related list rule and falls back to the rule's own list_rule.
                    val listRule = stored.listRule.target ?: stored.list_rule
                    document.selectAll(listRule.ruleLabel).forEach { node ->
                        tags.add(GameTagBean(node.selOne(listRule.ruleTitle)?.toString() ?: "", link(stored, node.selOne(listRule.ruleHref))))
                    }
                    binding.gameTabLayout.e()
                }
                // Game items are selected with the related search rule's ruleLinkList, not with
                // the list rule.
                val games = document.sel(stored.searchRule.target?.ruleLinkList ?: "").map { ele ->
                    val node = ElementNode(ele)
                    // Fields go in this order: picture, name, page link, description. A missing
                    // single field becomes an empty string, and several description matches are
                    // joined with spaces.
                    GameBean(
                        node.selOne(stored.pic_rule)?.toString() ?: "",
                        node.selOne(stored.name_rule)?.toString() ?: "",
                        link(stored, node.selOne(stored.page_rule)),
                        node.sel(stored.description_rule).joinToString(" ")
                    )
                }
                // The trailing lambda is addData's has-more check; returning false stops paging
                // after this page.
                addData(games) { false }
            }
        }.showLoading()
    }

    /** Relative links get the rule's link prefix, as in GameActivity's search. */
    private fun link(rule: DBRule, value: Any?): String {
        val url = value?.toString() ?: ""
        // Example: prefix P with href /g/1 gives P/g/1. An href already starting with http, or an
        // empty prefix, returns the href unchanged, and a null value gives an empty string.
        return if (rule.linkPrefix.isNotEmpty() && !url.startsWith("http")) rule.linkPrefix + url else url
    }
}
