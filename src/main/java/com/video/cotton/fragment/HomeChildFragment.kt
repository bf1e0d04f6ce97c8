/*
 * Renders one home tab as a six-column grid of banners, section titles, video cards and native ad
 * rows, chosen by a tab tag read from the fragment arguments. initData watches the activity-wide
 * HomeViewModel, and on each emission installs a refresh callback. That callback builds page 1
 * from the matching cached home entry and fetches later pages from the index endpoint. initView
 * sets up the grid, where each VideoData's type picks the layout and its spanCount picks the
 * width, and routes clicks to other screens. Ad rows are filled at bind time, while the fragment
 * is resumed, from NativeAdManager's shared per-position cache, its preloaded pool or a fresh SDK
 * load.
 */
package com.video.cotton.fragment

import android.content.Intent
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.recyclerview.widget.GridLayoutManager
import app.ads.AdLoadListener
import app.ads.AdLoader
import app.ads.NativeAdManager
import app.ads.ScreenUtils
import com.drake.serialize.intent.bundle
import intents.IntentExtras
import app.listeners.BannerClickListener
import player.PlayerManager
import click.throttleClick
import viewmodel.getViewModel
import com.bytedance.sdk.openadsdk.AdSlot
import com.bytedance.sdk.openadsdk.TTAdSdk
import com.bytedance.sdk.openadsdk.mediation.ad.MediationAdSlot
import com.core.engine.base.EngineLazyFragment
import com.core.video.videoplayer.player.BaseVideoView
import com.drake.brv.utils.bindingAdapter
import com.drake.brv.utils.setup
import com.drake.logcat.LogCat
import com.drake.net.Get
import com.drake.net.utils.scope
import com.drake.tooltip.dialog.BubbleDialog
import com.quaterex.EasyAd
import com.video.cotton.adapter.HomeBannerAdapter
import com.video.cotton.bean.Banner
import com.video.cotton.bean.MoreVideo
import com.video.cotton.bean.VideoData
import com.video.cotton.databinding.FragmentHomeChildBinding
import com.video.cotton.databinding.HomeBannerBinding
import com.video.cotton.databinding.NovelAdItemBinding
import com.video.cotton.model.Api
import com.video.cotton.ui.LiveActivity
import com.video.cotton.ui.PlayActivity
import com.video.cotton.ui.RankActivity
import com.video.cotton.ui.RecordActivity
import com.video.cotton.ui.SearchActivity
import com.video.cotton.ui.ShareActivity
import com.video.cotton.ui.game.GameActivity
import com.video.cotton.ui.comic.ComicListActivity
import com.video.cotton.ui.novel.NovelListActivity
import com.ybioqcn.nkg.R

class HomeChildFragment : EngineLazyFragment<FragmentHomeChildBinding>(R.layout.fragment_home_child),
    DefaultLifecycleObserver {
    /**
     * Read from the fragment arguments, falling back to "tuijian" when absent. It selects which
     * home entry is shown and which title bar, refresh and load-more options apply, and it is sent
     * as the type parameter when later pages are fetched.
     */
    private val tagName: String by bundle("tuijian")
    /**
     * One list reused across refreshes: the banner row's VideoData holds this same instance, so
     * the clear-and-refill on page 1 changes what that row refers to.
     */
    private val banners = ArrayList<Banner>()
    /**
     * Scoped to the hosting activity, so every tab fragment observes the same homeDataList and
     * each picks out its own entry by tagName.
     */
    private val homeViewModel by lazy {
        requireActivity().getViewModel<HomeViewModel>()
    }

    /**
     * Only written by onResume and onPause below, and read when an ad row binds. Ad rows bound
     * while it is false start no load and keep whatever their container already held.
     */
    private var isResumed = false

    /**
     * Points at the NativeAdManager object itself, so loadAd and renderAd through this field and
     * the loadingStates, adCache and preloadedAds reads below all share one state.
     */
    private val adLoader = NativeAdManager

    private val progressBar by lazy {
        BubbleDialog(
            requireContext(),
            "加载中..."
        )
    }

    override fun initData() {
        // The same two-part check (a non-empty Api.getNative2() code and EasyAd.b() being true)
        // guards every ad step in this class. Here it calls loadAd with 3 before any data arrives.
        if (Api.getNative2().isNotEmpty() && EasyAd.b()) {
            adLoader.loadAd(requireActivity(), Api.getNative2(), 3)
        }
        // Each emission re-registers onRefresh and calls showLoading again, so new home data
        // always reloads the list from page 1.
        homeViewModel.homeDataList.observe(this) { home ->
            LogCat.a("HomeChildFragment", "收到数据: ${home.size}")
            // Empty emissions are ignored, leaving the previous list and refresh callback in
            // place.
            if (home.isNotEmpty()) {
                // first throws NoSuchElementException when no entry's type equals tagName, so the
                // home data must contain an entry for every tag this fragment is created with.
                val item = home.first { it.type == tagName }
                // Inside this callback, index is the refresh layout's current page number. Page 1
                // comes from the entry captured here, and every other page comes from the network.
                binding.homeRefresh.onRefresh {
                    scope {
                        val list: MutableList<VideoData> = ArrayList()
                        // Page 1 needs no request: everything below is built from the
                        // already-loaded entry.
                        if (index == 1) {
                            // The banner row is added only when the entry has banners, so a tab
                            // without banners begins directly with its tag row or sections.
                            if (!item.banners.isEmpty()) {
                                // Clearing before addAll keeps repeated refreshes from stacking up
                                // copies of the same banners.
                                banners.clear()
                                banners.addAll(item.banners)
                                if (Api.getNative2().isNotEmpty() && EasyAd.b()) {
                                    // This local index shadows the page index and is a position in
                                    // the real banners. With 3 banners it is 0, 1 or 2, so the ad
                                    // is inserted before one of them and never ends up last.
                                    val index = item.banners.indices.random()
                                    val ad = Banner(
                                        title = "广告",
                                        ad = AdLoader(hostActivity),
                                        type = 2
                                    )
                                    banners.add(index, ad)
                                }

                                // A spanCount of 6 fills the whole six-column row. The same holds
                                // for the tag, title and ad rows.
                                list.add(
                                    VideoData(
                                        4,
                                        spanCount = 6,
                                        banners = banners
                                    )
                                )
                            }
                            // The tag row, which carries the ll_pk, ll_short_video, ll_rank and
                            // other shortcut clicks handled in initView, appears only on the
                            // "tuijian" tab.
                            if (tagName == "tuijian") {
                                list.add(
                                    VideoData(
                                        5,
                                        spanCount = 6,
                                    )
                                )
                            }
                            // Sections with layout 1 become a title, hot cards at span 3 (two per
                            // row) and an ad row. Other layouts become a title and span-2 cards
                            // (three per row).
                            for (homeItem in item.list) {
                                if (homeItem.layout == 1) {
                                    list.add(
                                        VideoData(
                                            7, spanCount = 6,
                                            title = homeItem.cat_name

                                        )
                                    )

                                    for (vidoe in homeItem.vidoes) {
                                        list.add(
                                            VideoData(
                                                1,
                                                spanCount = 3,
                                                id = vidoe.id.toString(),
                                                pic = vidoe.pic,
                                                title = vidoe.title
                                            )
                                        )
                                    }
                                    // The ad row's ad is null here and is filled later by onBind
                                    // using its adapter position.
                                    if (Api.getNative2().isNotEmpty() && EasyAd.b()) {
                                        list.add(
                                            VideoData(
                                                6,
                                                spanCount = 6,
                                                ad = null
                                            )
                                        )
                                    }
                                } else {

                                    // On the "tuijian" tab, the "猜你喜欢" section uses the like-card
                                    // layout (type 3). Unlike the other sections, it is not
                                    // followed by an ad row.
                                    if (tagName == "tuijian" && homeItem.cat_name == "猜你喜欢") {

                                        list.add(
                                            VideoData(
                                                7,
                                                spanCount = 6,

                                                title = homeItem.cat_name
                                            )
                                        )
                                        for (vidoe in homeItem.vidoes) {
                                            list.add(
                                                VideoData(
                                                    3,
                                                    spanCount = 2,
                                                    id = vidoe.id.toString(),
                                                    pic = vidoe.pic,
                                                    title = vidoe.title
                                                )
                                            )
                                        }

                                    } else {
                                        // Any remaining section gets a title row and type 2 cards,
                                        // followed by an ad row when ads are enabled.
                                        list.add(
                                            VideoData(
                                                7,
                                                spanCount = 6,
                                                title = homeItem.cat_name
                                            )
                                        )
                                        for (vidoe in homeItem.vidoes) {
                                            list.add(
                                                VideoData(
                                                    2,
                                                    spanCount = 2,
                                                    id = vidoe.id.toString(),
                                                    pic = vidoe.pic,
                                                    title = vidoe.title
                                                )
                                            )
                                        }

                                        if (Api.getNative2().isNotEmpty() && EasyAd.b()) {
                                            list.add(
                                                VideoData(
                                                    6,
                                                    spanCount = 6,
                                                    ad = null
                                                )
                                            )
                                        }
                                    }
                                }
                            }
                        } else {

                            // Only the first load-more page adds a "猜你喜欢" heading, so every
                            // network page continues under one title below the page-1 sections.
                            if (index == 2) {
                                list.add(
                                    VideoData(
                                        7,
                                        spanCount = 6,
                                        title = "猜你喜欢"
                                    )
                                )
                            }

                            // await suspends until the request finishes. The page number and the
                            // tab tag are the only query parameters.
                            val moreVideo = Get<MoreVideo>(Api.getIndexUrl()) {

                                param("type", tagName)
                                param("page", index)
                            }.await()
                            // Network items become the same span-2 type 3 cards used for "猜你喜欢" on
                            // page 1. Their id is passed as is, without the toString used for
                            // page-1 videos.
                            for (videoItem in moreVideo) {
                                list.add(
                                    VideoData(
                                        3,
                                        spanCount = 2,
                                        id = videoItem.id,
                                        pic = videoItem.pic,
                                        title = videoItem.title
                                    )
                                )
                            }

                            // When ads are enabled, each load-more page ends with one ad slot after its videos.
                            if (Api.getNative2().isNotEmpty() && EasyAd.b()) {
                                list.add(
                                    VideoData(
                                        6,
                                        spanCount = 6,
                                        ad = null
                                    )
                                )

                                // Every third load-more page (3, 6, 9, …) calls loadAd again, this
                                // time with 2.
                                if (index % 3 == 0) {
                                    adLoader.loadAd(requireActivity(), Api.getNative2(), 2)
                                }
                            }
                        }
                        // The trailing lambda decides whether load-more stays available. It turns
                        // false once index exceeds 160.
                        addData(list) { index <= 160 } //设置上限
                    }
                }.showLoading()
            }
        }

    }


    override fun initView() {

        // Only the "duanju" tab shows its own top bar, with search and history entries.
        val isDuanju = (tagName == "duanju")
        if (isDuanju) {
            applyTitleBar(binding.llTopNovel)
            binding.llSearch.throttleClick {
                val context = this@HomeChildFragment.context
                startActivity(if (context != null) Intent(context, SearchActivity::class.java) else Intent())
            }
            binding.ivHistory.throttleClick {
                val context = this@HomeChildFragment.context
                startActivity(if (context != null) Intent(context, RecordActivity::class.java) else Intent())
            }
        }
        // Every other tab hides that bar.
        binding.llTopNovel.visibility = if (isDuanju) View.VISIBLE else View.GONE


        binding.homeRefresh.apply {
            // Load-more is on only for "tuijian" and "duanju", so other tabs only ever show page
            // 1. Pull-to-refresh is off only for "duanju".
            setEnableLoadMore(tagName == "tuijian" || tagName == "duanju")
            setEnableRefresh(tagName != "duanju")
        }
        binding.homeRecycler.run {
            // The six columns are split by each model's spanCount: 6 gives one item per row, 3
            // gives two and 2 gives three.
            layoutManager = GridLayoutManager(requireContext(), 6).apply {
                spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
                    override fun getSpanSize(position: Int): Int {
                        // A negative position yields span 0. Any other position reads the bound
                        // model, so every model in this adapter must be a VideoData.
                        return if (position < 0) {
                            0
                        } else {
                            binding.homeRecycler.bindingAdapter.getModel<VideoData>(position).spanCount
                        }
                    }
                }
            }
            setup {
                // The layout comes from VideoData.type: 1 is hot, 2 is home item, 3 is like, 4 is
                // banner, 5 is tag and 6 is ad. Any other value, including the 7 used for titles,
                // falls back to home_title_item.
                addType<VideoData> { if (type == 1) R.layout.home_hot_item else if (type == 2) R.layout.home_item else if (type == 3) R.layout.home_like_item else if (type == 4) R.layout.home_banner else if (type == 5) R.layout.home_tag else if (type == 6) R.layout.novel_ad_item else R.layout.home_title_item }
                // Runs once per created view holder, so the banner listener, adapter and lifecycle
                // observer are attached once per banner view rather than on every bind.
                onCreate {
                    if (itemViewType == R.layout.home_banner) {
                        val binding = getBinding<HomeBannerBinding>()
                        val banner = binding.banner
                        // The banner observes the fragment's view lifecycle owner, not the
                        // fragment itself, so it follows the view being created and destroyed.
                        banner.addBannerLifecycleObserver(this@HomeChildFragment.viewLifecycleOwner)
                        // The adapter starts empty so that onBind can tell a first bind by its
                        // item count of zero.
                        banner.setAdapter(HomeBannerAdapter(requireActivity(), emptyList()))
                        banner.setOnBannerListener(BannerClickListener(this@HomeChildFragment))
                    }
                }
                onBind {
                    if (itemViewType == R.layout.home_banner) {
                        val binding = getBinding<HomeBannerBinding>()
                        val banner = binding.banner
                        val item = getModel<VideoData>()

                        // Data is set only while the banner's adapter is empty. Rebinding the same
                        // banner view keeps the items it already shows.
                        if (banner.getAdapter().getItemCount() == 0) {
                            banner.setDatas(item.banners)
                        }
                    } else if (itemViewType == R.layout.novel_ad_item) {
                        val binding = getBinding<NovelAdItemBinding>()
                        // The whole ad path is skipped unless the fragment is resumed.
                        if (isResumed) {
                            // NativeAdManager's loading flags and cache are keyed by adapter
                            // position alone. Row 12 in any list using this manager maps to the
                            // same entries.
                            val modelPosition = modelPosition

                            val adContainer = binding.adContainer
                            val activity = requireActivity()
                            val adCodeId = Api.getNative2()

                            if (EasyAd.b()) {
                                // The container is emptied before the loading check, so a bind
                                // that is skipped as already loading leaves the row blank.
                                adContainer.removeAllViews()

                                // 同一位置正在加载时跳过
                                val loadingStates = NativeAdManager.loadingStates

                                // A position already flagged as loading returns at once, so
                                // rebinding the same row does not start a second load.
                                if (loadingStates[modelPosition] == true) return@onBind


                                // Set before any branch. Only the cached-view path below resets it
                                // here.
                                loadingStates[modelPosition] = true


                                // 首先检查是否有缓存的广告

                                val cachedAd = NativeAdManager.adCache[modelPosition]
                                // A cached ad for this position is tried first. If it has no
                                // expressAdView, the code falls through to the pool or a fresh
                                // load.
                                if (cachedAd != null) {
                                    LogCat.c(
                                        "SimpleAdLoader",
                                        "使用位置缓存广告，位置: $modelPosition"
                                    )
                                    try {
                                        // 检查缓存的广告是否有效
                                        if (cachedAd.expressAdView != null) {
                                            // 清除父容器现有视图引用
                                            if (cachedAd.expressAdView.parent != null) {
                                                // A View can have only one parent, and addView
                                                // throws IllegalStateException otherwise. The cached
                                                // view is detached from its previous container,
                                                // which may belong to a recycled holder, before
                                                // being added here.
                                                val parent =
                                                    cachedAd.expressAdView.parent as? ViewGroup
                                                parent?.removeView(cachedAd.expressAdView)
                                            }
                                            adContainer.removeAllViews()
                                            adContainer.addView(cachedAd.expressAdView)
                                            LogCat.c(
                                                "SimpleAdLoader",
                                                "直接使用缓存视图，位置: $modelPosition"
                                            )
                                            // Clearing the flag before returning lets the row be
                                            // bound again later.
                                            loadingStates[modelPosition] =
                                                false // 重置加载标志
                                            return@onBind
                                        }
                                    } catch (e: Exception) {
                                        // 如果发生异常，缓存的广告可能无效，继续尝试重新加载
                                        LogCat.c(
                                            "SimpleAdLoader",
                                            "缓存广告异常，重新加载，位置: $modelPosition",
                                            e
                                        )
                                        // After an exception the cache entry is dropped and
                                        // execution continues to the preloaded pool or a fresh
                                        // load below.
                                        NativeAdManager.adCache.remove(modelPosition)  // 清除无效缓存
                                    }
                                }
                                // 检查是否有预加载的广告
                                val preloadedAds = NativeAdManager.preloadedAds
                                // The pool is used in turn by position. For example, position 17
                                // with 3 preloaded ads gives 17 % 3 = 2. The chosen ad is also
                                // stored in adCache under this position, so the next bind takes
                                // the cached branch.
                                if (preloadedAds.isNotEmpty()) {
                                    // 计算广告索引
                                    val adIndex = modelPosition % preloadedAds.size
                                    val preloadedAd = preloadedAds[adIndex]
                                    // 缓存并展示广告
                                    NativeAdManager.adCache[modelPosition] = preloadedAd
                                    LogCat.c(
                                        "SimpleAdLoader",
                                        "使用预加载池广告，位置: $modelPosition, 池索引: $adIndex"
                                    )


                                    // Rendering goes through NativeAdManager with this position
                                    // and container, and null as the last argument.
                                    adLoader.renderAd(
                                        preloadedAd, activity, adContainer, modelPosition, null
                                    )
                                } else {
                                    // 没有预加载的广告，实时加载
                                    LogCat.c("SimpleAdLoader", "实时加载广告，位置: $modelPosition")
                                    // The slot requests one ad as wide as the screen, with height
                                    // 0, and a muted mediation slot.
                                    val adSlot = AdSlot.Builder().setCodeId(adCodeId)
                                        .setImageAcceptedSize(
                                            ScreenUtils.getScreenWidth(activity), 0
                                        ).setAdCount(1).setMediationAdSlot(
                                            MediationAdSlot.Builder().setMuted(true).build()
                                        ).build()

                                    // The position, activity and container are passed to
                                    // AdLoadListener together with null, so the result of this
                                    // load is tied to this row.
                                    val adNative = TTAdSdk.getAdManager().createAdNative(activity)
                                    adNative.loadNativeExpressAd(
                                        adSlot,
                                        AdLoadListener(
                                            modelPosition,
                                            activity,
                                            adContainer,
                                            null
                                        )
                                    )

                                }
                            }
                        }
                    }
                }

                // A tap on any item view with id item opens the player for that card's model.
                onClick(R.id.item) {
                    val item = getModel<VideoData>()

                    val playerManager = PlayerManager.getInstance()
                    // All managed players are paused and released before the play screen starts,
                    // so no earlier video keeps running underneath it.
                    playerManager.pauseAll()
                    playerManager.releaseAll()
                    // The static pauseOnPlay flag on BaseVideoView is cleared before the new
                    // screen opens.
                    BaseVideoView.pauseOnPlay = false
                    val context = this@HomeChildFragment.context
                    val videoActivity = if (context != null) {
                        Intent(context, PlayActivity::class.java).also {
                            // PlayActivity receives the card's id and title under the keys
                            // "videoId" and "title".
                            IntentExtras.putExtras(it, "videoId" to item.id, "title" to item.title)
                        }
                    } else {
                        // When the fragment is detached, context is null and an empty Intent is
                        // passed instead. The same pattern repeats for each shortcut below.
                        Intent()
                    }
                    startActivity(videoActivity)
                }
                // The ids handled from here on belong to the tag row layout, which only the
                // "tuijian" tab adds.
                onClick(R.id.ll_pk) {
                    val context = this@HomeChildFragment.context
                    startActivity(if (context != null) Intent(context, NovelListActivity::class.java) else Intent())
                }

                onClick(R.id.ll_short_video) {
                    val context = this@HomeChildFragment.context
                    startActivity(if (context != null) Intent(context, ComicListActivity::class.java) else Intent())
                }

                onClick(R.id.ll_rank) {
                    val context = this@HomeChildFragment.context
                    startActivity(if (context != null) Intent(context, RankActivity::class.java) else Intent())
                }

                onClick(R.id.ll_live) {
                    val context = this@HomeChildFragment.context
                    startActivity(if (context != null) Intent(context, LiveActivity::class.java) else Intent())
                }

                onClick(R.id.ll_share) {
                    val context = this@HomeChildFragment.context
                    startActivity(if (context != null) Intent(context, ShareActivity::class.java) else Intent())
                }

                // The game sites' rules are stored first; GameActivity reads them when it opens.
                onClick(R.id.ll_game) {
                    homeViewModel.getGameRule()
                    val context = this@HomeChildFragment.context
                    startActivity(if (context != null) Intent(context, GameActivity::class.java) else Intent())
                }

            }
        }
    }

    /**
     * Clearing the flag makes ad rows bound while the fragment is paused skip loading.
     */
    override fun onPause() {
        super<EngineLazyFragment>.onPause()
        isResumed = false

    }

    override fun onResume() {
        super<EngineLazyFragment>.onResume()
        // From here on, ad rows that bind may use the cache or the pool, or load a new ad.
        isResumed = true

    }



}
