/*
 * Shows a comic home screen with a banner carousel on top and a four-column grid list below, both
 * filled from one GET request whenever the refresh layout refreshes. initView must run before data
 * arrives, because it sets the span lookup, item types and click routing that addData relies on.
 * The banners list is shared between the banner adapter and the refresh callback. It is filled
 * only while empty, so later refreshes leave the carousel unchanged. Each model's type number
 * picks its layout through modelType, and that layout decides both its span width and its click
 * behaviour.
 */
package com.video.cotton.fragment

import androidx.recyclerview.widget.GridLayoutManager
import com.core.engine.base.BaseFragment
import com.drake.brv.annotaion.DividerOrientation
import com.drake.brv.utils.bindingAdapter
import com.drake.brv.utils.divider
import com.drake.brv.utils.setup
import com.drake.net.Get
import com.drake.net.utils.scope
import com.drake.serialize.intent.openActivity
import app.ads.AdLoader as QuateRexController
import com.quaterex.EasyAd
import com.video.cotton.adapter.NGBannerAdapter
import com.video.cotton.bean.NGBean
import com.video.cotton.databinding.FragmentComicBinding
import com.video.cotton.databinding.NovelAdItemBinding
import com.video.cotton.model.Api
import com.video.cotton.ui.comic.SearchComicActivity
import com.ybioqcn.nkg.R
import viewmodel.getViewModel

class ComicFragment : BaseFragment<FragmentComicBinding>(R.layout.fragment_comic) {

    /**
     * The banner adapter holds this same list, so the refresh callback adds to it in place rather
     * than replacing it.
     */
    private val banners = ArrayList<NGBean.Banner>()
    private val homeViewModel by lazy { getViewModel(this, HomeViewModel::class.java) }

    override fun initView() {
        homeViewModel.getComicRule()
        binding.apply {
            homeBanner.apply {
                addBannerLifecycleObserver(viewLifecycleOwner)
                // An adapter is attached only if none exists yet, so an existing banner adapter is
                // kept.
                if (adapter == null) {
                    setAdapter(NGBannerAdapter(requireActivity(), banners))
                }
            }
            val gridLayoutManager = GridLayoutManager(requireActivity(), 4)
            gridLayoutManager.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
                override fun getSpanSize(position: Int): Int {
                    if (position < 0) return 0
                    typeRecycler.bindingAdapter.getItemViewType(position).apply {
                        return when (this) {
                            // Ad, landscape and title rows span all four columns, and any other
                            // layout takes one, so grid items sit four to a row.
                            R.layout.novel_ad_item, R.layout.ng_land_item, R.layout.novel_title_item -> {
                                4
                            }

                            else -> {
                                1
                            }
                        }
                    }
                }
            }
            typeRecycler.layoutManager = gridLayoutManager
            typeRecycler.divider {
                setDivider(4, true)
                startVisible = true
                endVisible = true
                orientation = DividerOrientation.GRID
            }
            typeRecycler.setup {
                addType<NGBean.Content>(R.layout.novel_title_item)
                // Model rows get their layout from modelType, while section headers (Content)
                // always use the title layout.
                addType<NGBean.Content.Model> { modelType(this, it) }
                onBind {
                    if (itemViewType == R.layout.novel_ad_item) {
                        val binding: NovelAdItemBinding = getBinding()
                        // The safe call leaves the ad container empty when the model has no ad
                        // loader.
                        val loader = (getModel<NGBean.Content.Model>().ad) as QuateRexController?
                        loader?.loadNativeExpress(Api.instance.getNative2(), binding.adContainer, null)
                    }
                }
                onClick(R.id.item) {
                    when (itemViewType) {
                        // Grid and landscape items open the search screen with their title passed
                        // as "mQuery", and a title row opens it with no query.
                        R.layout.ng_grid_item, R.layout.ng_land_item -> {
                            val model = getModel<NGBean.Content.Model>()
                            openActivity<SearchComicActivity>("mQuery" to model.title)
                        }

                        R.layout.novel_title_item -> {
                            openActivity<SearchComicActivity>()
                        }
                    }
                }
            }
        }
    }

    override fun initData() {
        binding.pageRefresh.apply {
            onRefresh {
                scope {
                    val url = Api.instance.getBaseUrl() + "/api/literature/cartoon"
                    val await = Get<NGBean>(url).await()
                    // Banners are filled only by the first response that has any. For example,
                    // three fetched banners give indices 0..2, and the ad banner (type 2) is
                    // inserted at one of them, leaving four entries.
                    if (banners.isEmpty() && await.banners.isNotEmpty()) {
                        banners.addAll(await.banners)
                        // The ad banner is added only when a native ad id is set and EasyAd is
                        // initialised.
                        if (Api.instance.getNative2().isNotEmpty() && EasyAd.instance.isInitialized()) {
                            banners.add(
                                await.banners.indices.random(),
                                NGBean.Banner(title = "\u5e7f\u544a", ad = QuateRexController(hostActivity), type = 2)
                            )
                        }
                        binding.homeBanner.setDatas(banners)
                    }
                    // The list is flattened as each content, then its models, then one type-6 ad
                    // model, which modelType maps to the ad layout.
                    val items = mutableListOf<Any>()
                    await.contents.forEach { content ->
                        items.add(content)
                        val models = content.models
                        models.forEach { model -> items.add(model) }
                        // every section ends with an ad slot
                        items.add(NGBean.Content.Model(type = 6, ad = QuateRexController(hostActivity)))
                    }
                    addData(items)
                }
            }
            // showLoading shows the loading state and starts the refresh that runs onRefresh.
            showLoading()
        }
    }

    private fun modelType(m: NGBean.Content.Model, i: Int): Int {
        // Type 1 and any unknown type fall back to the grid layout. For example, type 4 gives the
        // landscape layout.
        return when (m.type) {
            1 -> R.layout.ng_grid_item
            4 -> R.layout.ng_land_item
            6 -> R.layout.novel_ad_item
            else -> R.layout.ng_grid_item
        }
    }
}
