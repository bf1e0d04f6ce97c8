/*
 * Shows a novel listing screen with a banner carousel and a four-column grid of titles, where most
 * taps open a book search. initView sets up the banner's adapter and click listener and the
 * RecyclerView's row layouts, span sizes, ad binding and click handling. initData registers a
 * refresh handler that fetches one NGBean. The handler fills the shared banners list and flattens
 * each content section into a header, its models and an ad row, which are appended to the list.
 * The banner adapter, its click listener and the refresh handler all work on the same banners
 * list, so positions stay consistent.
 */
package com.video.cotton.fragment

import android.content.Intent
import androidx.core.os.bundleOf
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import com.core.engine.base.BaseFragment
import com.drake.brv.annotaion.DividerOrientation
import com.drake.brv.utils.bindingAdapter
import com.drake.brv.utils.divider
import com.drake.brv.utils.setup
import com.drake.net.Get
import com.drake.net.utils.scope
import app.ads.AdLoader as QuateRexController
import com.quaterex.EasyAd
import com.video.cotton.adapter.NGBannerAdapter
import com.video.cotton.bean.NGBean
import com.video.cotton.databinding.FragmentNovelBinding
import com.video.cotton.databinding.NovelAdItemBinding
import com.video.cotton.model.Api
import com.video.cotton.ui.novel.NovelViewModel
import com.video.cotton.ui.novel.search.SearchBookActivity
import com.ybioqcn.nkg.R

class NovelFragment : BaseFragment<FragmentNovelBinding>(R.layout.fragment_novel) {

    companion object {
        const val initialPage = 0
    }

    /**
     * Filled only while empty, so later refreshes keep the banners from the first successful
     * fetch, including any inserted ad entry; the click listener indexes it by the carousel
     * position.
     */
    var banners = ArrayList<NGBean.Banner>()

    /**
     * Created lazily on first use in initView and scoped to this fragment.
     */
    private val novelViewModel by lazy {
        ViewModelProvider(this)[NovelViewModel::class.java]
    }

    override fun initView() {
        this.novelViewModel.getNovelRule()
        val mBinding = binding

        mBinding.banner.run {
            addBannerLifecycleObserver(viewLifecycleOwner)
            // Guards against setting a second adapter and listener when the banner already has
            // one.
            if (adapter == null) {
                adapter = NGBannerAdapter(requireActivity(), banners)
                setOnBannerListener { _, position ->
                    val banner = banners[position]
                    // Banners that carry an ad open nothing; the others search their title.
                    if (banner.ad == null) {
                        startActivity(Intent(requireContext(), SearchBookActivity::class.java).putExtras(bundleOf("mQuery" to banner.title)))
                    }
                }
            }
        }

        val layoutManager = GridLayoutManager(requireActivity(), 4)

        // Full-width rows take all 4 spans and everything else takes 1. For example, a header,
        // then four grid titles, then an ad row lay out as three rows.
        layoutManager.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
            override fun getSpanSize(position: Int): Int {
                // Negative positions (no valid adapter position) get zero span instead of being
                // looked up.
                if (position < 0) return 0
                return when (mBinding.recyclerType.bindingAdapter.getItemViewType(position)) {
                    R.layout.ng_land_item,
                    R.layout.novel_title_item,
                    R.layout.novel_ad_item -> 4
                    else -> 1
                }
            }
        }

        mBinding.recyclerType.layoutManager = layoutManager
        mBinding.recyclerType
            .divider {
                setDivider(4, false)
                includeVisible = true
                orientation = DividerOrientation.GRID
            }.setup {
                addType<NGBean.Content>(R.layout.novel_title_item)
                // The model's type picks the row: 4 gives a full-width landscape row, 6 an ad row,
                // and any other value a single grid cell.
                addType<NGBean.Content.Model> {
                    when (type) {
                        4 -> R.layout.ng_land_item
                        6 -> R.layout.novel_ad_item
                        else -> R.layout.ng_grid_item
                    }
                }

                // Only ad rows need extra work: the row's controller loads a native express ad
                // with the native2 id into the row's container every time the row is bound.
                onBind {
                    when (itemViewType) {
                        R.layout.novel_ad_item -> {
                            getBinding<NovelAdItemBinding>().run {
                                val ad = getModel<NGBean.Content.Model>().ad
                                if (ad != null) {
                                    (ad as QuateRexController).loadNativeExpress(
                                        Api.instance.native2,
                                        adContainer,
                                        null
                                    )
                                }
                            }
                        }
                    }
                }

                // Handles clicks on the view with id item; ad rows have no case here, so clicking
                // them does nothing.
                R.id.item.onClick {
                    when (itemViewType) {

                        R.layout.ng_grid_item,
                        R.layout.ng_land_item -> {
                            val model = getModel<NGBean.Content.Model>()
                            val context = this@NovelFragment.context
                            val intent = if (context != null) {
                                Intent(context, SearchBookActivity::class.java)
                                    .putExtras(bundleOf("mQuery" to model.title))
                            } else {
                                Intent()
                            }
                            this@NovelFragment.startActivity(intent)
                        }

                        // Section headers open the search screen without a query, unlike title
                        // rows, which pass their title as mQuery.
                        R.layout.novel_title_item -> {
                            val context = this@NovelFragment.context
                            val intent = if (context != null) {
                                Intent(context, SearchBookActivity::class.java)
                            } else {
                                Intent()
                            }
                            this@NovelFragment.startActivity(intent)
                        }
                    }
                }
            }
    }

    override fun initData() {
        val mBinding = binding

        // The trailing showLoading shows the loading state for the first fetch; each refresh
        // re-requests the whole page.
        mBinding.refreshLayout.onRefresh {
            scope {
                val bean = Get<NGBean>("${Api.instance.baseUrl}/api/Literature/Novel").await()

                if (banners.isEmpty() && bean.banners.isNotEmpty()) {
                    banners.addAll(bean.banners)

                    // The ad is inserted at a random index taken from the fetched banners'
                    // indices, so it never lands last. With 3 fetched banners it goes to index 0,
                    // 1 or 2 of the now four-item list.
                    if (Api.instance.native2.isNotEmpty() && EasyAd.a.b()) {
                        banners.add(
                            bean.banners.indices.random(),
                            NGBean.Banner(title = "广告", ad = QuateRexController(hostActivity), type = 2)
                        )
                    }

                    mBinding.banner.setDatas(banners)
                }

                // Rows are flattened in order: header, its models, then one type-6 ad row. Two
                // sections with 3 models each give 2 × (1 + 3 + 1) = 10 rows.
                val list = ArrayList<Any>()
                bean.contents.forEach { m ->
                    list.add(m)
                    m.models.forEach { list.add(it) }
                    list.add(NGBean.Content.Model(type = 6, ad = QuateRexController(hostActivity)))
                }
                // Appends the flattened rows to the list's adapter.
                addData(list)
            }
        }.showLoading()
    }
}
