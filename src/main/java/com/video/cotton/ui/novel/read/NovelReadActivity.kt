/*
 * Runs the novel reading screen. A sticky DBBook event goes to bindBook, which copies the book
 * into novelBean, reuses or builds a local or network PageLoader on the page view, and either
 * loads pages or first asks ReadViewModel for chapters. The loader calls back through a
 * ChapterListener to fill the chapter drawer, drive the seek bar and track the current chapter,
 * while the menu and theme methods restyle the bars from ReadSettingManager's current PageStyle. A
 * broadcast receiver redraws the page on battery and clock updates, an Interval leads to a
 * full-screen ad, and back saves progress into the DBBook box.
 */
package com.video.cotton.ui.novel.read

import app.ads.AdLoader
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.view.View
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import androidx.activity.OnBackPressedCallback
import androidx.annotation.ColorRes
import androidx.core.content.ContextCompat
import androidx.core.view.GravityCompat
import androidx.drawerlayout.widget.DrawerLayout
import androidx.lifecycle.Observer
import util.BookStore
import com.core.engine.base.EngineActivity
import com.drake.brv.utils.bindingAdapter
import com.drake.brv.utils.linear
import com.drake.brv.utils.setup
import com.drake.logcat.LogCat
import com.drake.net.time.Interval
import com.drake.tooltip.b
import com.gyf.immersionbar.BarHide
import com.gyf.immersionbar.ImmersionBar
import com.jeremyliao.liveeventbus.LiveEventBus
import com.lxj.xpopup.core.PopupInfo
import com.lanrorex.novel.bean.NovelBean
import com.lanrorex.novel.bean.NovelTxtChapter
import com.lanrorex.novel.databinding.ReadChapterItemBinding
import com.lanrorex.novel.dialog.ReadSettingPopup
import com.lanrorex.novel.dialog.RetryBookPopup
import com.lanrorex.novel.page.LocalPageLoader
import com.lanrorex.novel.page.NetPageLoader
import com.lanrorex.novel.page.PageLoader
import com.lanrorex.novel.page.PageStyle
import com.video.cotton.R
import com.video.cotton.bean.novel.DBBook
import com.video.cotton.databinding.ActivityNovelReadBinding
import com.video.cotton.model.Api
import com.video.cotton.model.novel.AppConstant
import com.video.cotton.ui.ActionClickListener
import com.video.cotton.ui.novel.read.dialog.ChangeNovelPopup
import com.video.cotton.ui.novel.read.dialog.SourceViewModel
import app.ui.listeners.PlayNovelClickListener
import app.ui.novelread.BackClickListener
import app.ui.novelread.ChapterListOpenClickListener
import app.ui.novelread.MenuClickListener
import app.ui.novelread.NextPageClickListener
import app.ui.novelread.PageViewCallback
import app.ui.novelread.PrevPageClickListener
import app.ui.novelread.ProgressSeekListener
import app.ui.novelread.ProgressUpdateRunnable
import app.ui.novelread.SortToggleClickListener
import app.setting.ReadSettingManager
import app.cotton.storage.LocalDataStore
import app.util4.setBackgroundColorRes
import app.util4.setImageViewBackground
import app.util4.setTextColorRes
import app.util4.setTextViewDrawable
import viewmodel.getViewModel
import reader.scan.HttpClient
import java.util.concurrent.TimeUnit

class NovelReadActivity : EngineActivity<ActivityNovelReadBinding>(R.layout.activity_novel_read) {
    /**
     * Shared reading state handed to the page loader and to the change-source popup; bindBook
     * fills it from the DBBook, and its bookChapterList is cleared and refilled whenever a new
     * chapter list arrives.
     */
    val novelBean by lazy { NovelBean() }
    private val readViewModel by lazy {
        getViewModel(this, ReadViewModel::class.java)
    }
    /**
     * Lazily taken singleton; pageStyle below reads currentPageStyle only once, so later style
     * changes are seen only where currentPageStyle is read again, as updateNightMode and
     * applyTheme do.
     */
    private val mSettingManager: ReadSettingManager by lazy { ReadSettingManager.getInstance() }
    fun getSettingManager(): ReadSettingManager = mSettingManager
    private val pageStyle: PageStyle by lazy { mSettingManager.currentPageStyle }

    /**
     * Starts as an empty DBBook and is replaced by bindBook or by a book chosen in changeSource;
     * the back callback writes progress into whichever instance is current when back is pressed.
     */
    var book : DBBook = DBBook()

    // 章节列表数据
    var chapters: MutableList<NovelTxtChapter> = mutableListOf()

    /**
     * Title of the last selected chapter; when a new chapter list arrives the reader jumps to the
     * chapter with this title, or to chapter 0 when no title matches.
     */
    var targetChapterTitle: String = ""
    var originalUrl: String = ""
    /**
     * Clears first so a repeated call or a source switch never appends to stale chapters, then
     * maps each stored chapter's chapterId, url, title and index onto a new NovelTxtChapter tagged
     * with the book's id.
     */
    fun loadChaptersFromBook(book: DBBook) {
        novelBean.bookChapterList.clear()
        for (chapter in book.chapters) {
            val targetChapter = NovelTxtChapter()
            targetChapter.bookId = book.bookId
            targetChapter.id = chapter.chapterId
            targetChapter.link = chapter.url
            targetChapter.title = chapter.title
            targetChapter.pos = chapter.index
            novelBean.bookChapterList.add(targetChapter)
        }
    }
    /**
     * Reassigning the models makes every row rebind, so the tag icon and title colour move to the
     * new index.
     */
    fun setCurrentChapter(i: Int) {
        this.currentChapter = i
        binding.readRecycler.bindingAdapter.models = this.chapters
    }

    /**
     * Registers the receiver, builds the chapter drawer, subscribes to book and chapter-list
     * events, hides the system bars, pads the top bar and bottom menu for the system bars, applies
     * the day or night theme, then wires the ad timer and the back callback.
     */
    override fun initView() {
        nightMode = mSettingManager.isNightMode
        // Battery changes and the per-minute time tick both lead to a page redraw in mReceiver;
        // onDestroy unregisters it.
        val intentFilter = IntentFilter()
        intentFilter.addAction(Intent.ACTION_BATTERY_CHANGED)
        intentFilter.addAction(Intent.ACTION_TIME_TICK)
        registerReceiver(mReceiver, intentFilter)
        binding.apply {

            this.setPageTipText("")

            // Locked closed so a swipe cannot open the drawer; openDrawer from code still works,
            // and a row click closes it.
            drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED)
            drawerLayout.isFocusableInTouchMode = false
            readRecycler.linear()
            readRecycler.setup {
                addType<NovelTxtChapter>(R.layout.read_chapter_item)
                // The drawer closes first, then the loader jumps to the chapter's pos rather than
                // its row position; before bindBook has set pageLoader the jump does nothing.
                onClick(R.id.item) {

                    getModel<NovelTxtChapter>().let {
                        drawerLayout.closeDrawer(GravityCompat.START)
                        pageLoader?.jumpToChapter(it.pos)
                    }
                }
                onBind {
                    val itemBinding = getBinding<ReadChapterItemBinding>()
                    val model = getModel<NovelTxtChapter>()
                    itemBinding.divider.setBackgroundColorRes(dividerColor)
                    //标识当前章节
                    if (currentChapter == modelPosition) {
                        itemBinding.tagIcon.visibility = View.VISIBLE
                    } else {
                        itemBinding.tagIcon.visibility = View.GONE
                    }

                    // The current row uses the selected colour, a row with a non-empty id that
                    // BookStore reports as not cached uses the unread colour, and every other row,
                    // including rows with an empty id, uses the normal colour. Each field holds a
                    // resource id where 0 means applyTheme has not set it yet; takeIf turns 0 into
                    // null so the elvis falls back, for example selectedTextColor 0 gives
                    // R.color.color_theme.
                    itemBinding.titleText.setTextColorRes(
                        if (currentChapter == modelPosition) {
                            selectedTextColor.takeIf { it != 0 } ?: R.color.color_theme
                        } else if (model.id.isNotEmpty() && !BookStore.isChapterCached(model.bookId, model.id)) {
                            unreadTextColor.takeIf { it != 0 } ?: R.color.A5A8B3
                        } else {
                            textColor.takeIf { it != 0 } ?: R.color.textColor
                        }
                    )
                }
            }

            // Sticky observation delivers a DBBook posted before this activity started, and
            // bindBook runs again for every later post while the activity is alive.
            LiveEventBus.get(DBBook::class.java)
                .observeSticky(this@NovelReadActivity, Observer { data ->
                    bindBook(this@NovelReadActivity, data)
                })
            // Delivers the result of the chapter fetch that bindBook starts; the list is replaced
            // in place so the loader, built with this same novelBean, sees it, and loadPage then
            // draws with it. An empty list still replaces the old one.
            readViewModel.chapterList.observe(this@NovelReadActivity) {
                novelBean.bookChapterList.clear()
                novelBean.bookChapterList.addAll(it)
                b(if(it.isEmpty()) "刷新内容失败" else "刷新内容成功")
                pageLoader?.loadPage()

            }

            // updateNightMode applies the stored page style here; the night check further down
            // then decides the colours that finally stay.
            hideSystemBars()
            updateNightMode()

            // Pads the top bar by the platform's status_bar_height dimension so its content sits
            // below the status bar when that bar is shown.
            val statusResources = applicationContext.resources
            readBarBack.setPadding(
                0,
                statusResources.getDimensionPixelSize(
                    statusResources.getIdentifier(
                        "status_bar_height",
                        "dimen",
                        "android"
                    )
                ), 0, 0
            )

            // Stays 0 unless the platform defines navigation_bar_height and a navigation bar is
            // judged present, so the bottom menu gets no padding without a bar.
            var navigationBarHeight = 0
            val navResources = applicationContext.resources
            val rid = navResources.getIdentifier(
                "navigation_bar_height",
                "dimen",
                "android"
            )
            if (rid > 0) {
                //获取NavigationBar的高度
                val configResources = applicationContext.resources
                val showId = configResources
                    .getIdentifier("config_showNavigationBar", "bool", "android")
                // Without a config_showNavigationBar resource the bar counts as absent.
                val showNavigationBar = if (showId > 0) configResources.getBoolean(showId) else false
                var hasNavigationBar = true
                // Reads the qemu.hw.mainkeys system property by reflection: "1" means no bar, "0"
                // keeps the bar present, any other value including null defers to the config flag,
                // and any reflection failure also falls back to the config flag.
                try {
                    // 模拟器可通过 qemu.hw.mainkeys 覆盖导航栏配置
                    val systemPropertiesClass = Class.forName("android.os.SystemProperties")
                    val m = systemPropertiesClass.getMethod("get", String::class.java)
                    val navBarOverride = m.invoke(systemPropertiesClass, "qemu.hw.mainkeys") as String?
                    if ("1" == navBarOverride) {
                        hasNavigationBar = false
                    } else if ("0" != navBarOverride) {
                        hasNavigationBar = showNavigationBar
                    }
                } catch (e: Exception) {
                    hasNavigationBar = showNavigationBar
                }
                if (hasNavigationBar) {
                    navigationBarHeight = navResources.getDimensionPixelSize(rid)
                }
            }
            // For example, a navigation_bar_height of 126 px with a bar present pads the bottom
            // menu by 126 px; without a bar the padding is 0.
            readLlBottomMenu.setPadding(0, 0, 0, navigationBarHeight)

            // Night mode uses fixed night resources, while day mode uses the stored page style, so
            // in night mode this call replaces the colours updateNightMode applied above.
            if (nightMode) {
                this@NovelReadActivity.applyTheme(R.color.read_bg_night, R.color.read_menu_bg_night, R.color.read_menu_font_night)
            } else {
                val style = pageStyle
                this@NovelReadActivity.applyTheme(style.bgColor, style.menuBgColor, style.menuFontColor)
            }

            // Interval reports each tick to subscribe and calls finish when the count ends; ticks
            // are only logged.
            internal.subscribe {
                LogCat.c("请求插屏:" + it)
            }
            internal.finish {
                LogCat.c("请求插屏")
                // When the count ends a full-screen video ad is requested; on an error or once it
                // is closed, the timer gets the same o and p calls that onResume makes.
                AdLoader(activityWeakReference).loadFullScreenVideo(Api.interstitial2) { isError: Boolean, isClosed: Boolean, _: Boolean ->
                    if (isError || isClosed) {
                        internal.o()
                        internal.p()
                    }
                }
            }
            // Registered last, so every back press goes through backPressedCallback.
            onBackPressedDispatcher.addCallback(backPressedCallback)
        }

    }

    /**
     * Enabled from construction, so back always saves and finishes. AppConstant.items is cleared
     * first; saveProgress hands the loader's position to the lambda, which copies chapter, page,
     * URL and read progress into the current book, stamps the time and puts the book into the
     * DBBook box.
     */
    private val backPressedCallback = object : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
            AppConstant.items.clear()
            pageLoader?.saveProgress {
                book.chapterPos = it.chapter
                book.pagePos = it.pagePos
                book.bookUrl = it.bookUrl
                book.readChapter = it.readPro
                book.time = System.currentTimeMillis()
                LocalDataStore.boxStore!!
                    .boxFor(DBBook::class.java)
                    .put(book)
            }
            finish()
        }
    }

    /**
     * Redraws only when no page animation is running, so a battery or clock update never redraws
     * in the middle of a page turn; both branches redraw the same way.
     */
    private val mReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            val action = intent.action
            if (Intent.ACTION_BATTERY_CHANGED == action) {
                // A missing extra gives 0, and the raw level is stored without scaling.
                val level = intent.getIntExtra("level", 0)
                pageLoader?.let {
                    it.batteryLevel = level
                    val a = it.pageView!!.pageAnimation
                    if (a == null || !a.isAnimating) {
                        it.pageView!!.drawPage(true)
                    }
                }
            } else if (Intent.ACTION_TIME_TICK == action) {
                pageLoader?.let {
                    val a = it.pageView!!.pageAnimation
                    if (a == null || !a.isAnimating) {
                        it.pageView!!.drawPage(true)
                    }
                }
            }
        }
    }

    /**
     * Unregisters the receiver added in initView and drops the loader reference, so the
     * null-checked pageLoader uses afterwards do nothing.
     */
    override fun onDestroy() {
        super.onDestroy()
        unregisterReceiver(mReceiver)
        pageLoader = null
    }

    private val sourceViewModel by lazy {
        getViewModel(this, SourceViewModel::class.java)
    }

    /**
     * Counts over Api.novelCTime2 seconds; lazy, so it is built on its first use in initView.
     */
    private val internal: Interval by lazy { Interval(Api.novelCTime2, TimeUnit.SECONDS) }

    var nightMode: Boolean = false
    /**
     * Colour resource ids copied from the current PageStyle in applyTheme; 0 means not yet set,
     * which onBind replaces with fallback colours.
     */
    private var textColor: Int = 0

    private var unreadTextColor: Int = 0

    private var selectedTextColor: Int = 0
    /**
     * Adapter position of the highlighted chapter, set through setCurrentChapter.
     */
    private var currentChapter: Int = 0
    private var dividerColor: Int = 0
    override fun onPause() {
        super.onPause()
        // g is called on the timer while the activity is paused; onResume calls o and p again only
        // when the time is positive.
        internal.g()
    }

    override fun onResume() {
        super.onResume()
        // Only a positive time starts the count (0: no interstitial while reading).
        if (Api.novelCTime2 > 0) {
            internal.o()
            internal.p()
        }
    }

    /**
     * Set by bindBook to the loader held by the page view and cleared in onDestroy; uses outside
     * the listener callbacks check it for null.
     */
    var pageLoader: PageLoader? = null
    var loadingFlag = false
    /**
     * The four menu animations are loaded on the first toggleMenu call and then reused.
     */
    var topInAnimation: Animation? = null
    var topOutAnimation: Animation? = null
    var bottomInAnimation: Animation? = null
    var bottomOutAnimation: Animation? = null

    /**
     * When the top bar is visible, both bars slide out and hide, and the system bars hide too only
     * when post is true; otherwise both bars are shown and slide in, the system bars are shown
     * with a transparent navigation bar, and updateNightMode restyles the menu.
     */
    fun toggleMenu(post: Boolean) {
        if (topInAnimation == null) {
            topInAnimation = AnimationUtils.loadAnimation(this, R.anim.slide_top_in)
            topOutAnimation = AnimationUtils.loadAnimation(this, R.anim.slide_top_out)
            bottomInAnimation = AnimationUtils.loadAnimation(this, R.anim.slide_bottom_in)
            bottomOutAnimation = AnimationUtils.loadAnimation(this, R.anim.slide_bottom_out)
            // Only the out animations are set to 200 ms; the in animations keep the durations from
            // their resources.
            topOutAnimation?.duration = 200
            bottomOutAnimation?.duration = 200

        }
        binding.apply {
            if (readBarBack.visibility == View.VISIBLE) {
                readBarBack.startAnimation(topOutAnimation)
                readBarBack.visibility = View.GONE
                readLlBottomMenu.startAnimation(bottomOutAnimation)
                readLlBottomMenu.visibility = View.GONE
                // The page tip hides with the menu, and the else branch does not show it again.
                readTvPageTip.visibility = View.GONE
                if(post) {
                    hideSystemBars()
                }
            } else {
                readBarBack.visibility = View.VISIBLE
                readBarBack.startAnimation(topInAnimation)
                readLlBottomMenu.visibility = View.VISIBLE
                readLlBottomMenu.startAnimation(bottomInAnimation)
                ImmersionBar.with(this@NovelReadActivity)
                    .hideBar(BarHide.FLAG_SHOW_BAR)
                    .transparentNavigationBar()
                    .init()
                updateNightMode()
            }
        }

    }

    /**
     * Re-reads the night flag and sets the button to the opposite mode, so a night reader sees the
     * morning label and icon, then applies the current page style's colours.
     */
    fun updateNightMode() {
        this.nightMode = this.mSettingManager.isNightMode

        // 更新夜间模式按钮的文本和图标
        binding.apply {
            if (nightMode) {
                readTvNightMode.text = resources.getString(R.string.mode_morning)
                val drawable = ContextCompat.getDrawable(
                    readTvNightMode.context,
                    R.mipmap.ic_read_menu_morning
                )
                readTvNightMode.setCompoundDrawablesWithIntrinsicBounds(null, drawable, null, null)
            } else {
                readTvNightMode.text = resources.getString(R.string.mode_night)
                val drawable =
                    ContextCompat.getDrawable(
                        readTvNightMode.context,
                        R.mipmap.ic_read_menu_night
                    )
                readTvNightMode.setCompoundDrawablesWithIntrinsicBounds(null, drawable, null, null)
            }
        }

        val style = this.mSettingManager.currentPageStyle
        applyTheme(style.bgColor, style.menuBgColor, style.menuFontColor)
    }


    /**
     * Every argument is a colour resource id, not a colour value. Paints backgrounds and text,
     * copies the style's selected, secondary and text colours into the drawer colour fields, with
     * the divider reusing the secondary colour, then tints the menu icons with the font colour.
     */
    fun applyTheme(
        @ColorRes bgColor: Int,
        @ColorRes menuBgColor: Int,
        @ColorRes fontColor: Int
    ) {
        binding.apply {
            relBack.setBackgroundColorRes( bgColor)
            readBarBack.setBackgroundColorRes( menuBgColor)
            readLlBottomMenu.setBackgroundColorRes( menuBgColor)

            readTvNextChapter.setTextColorRes( fontColor)
            readTvPreChapter.setTextColorRes( fontColor)
            tvReadTitle.setTextColorRes( fontColor)
            readTvPageTip.setTextColorRes( fontColor)
            readTvPageTip.setBackgroundColorRes( menuBgColor)
            val pageStyle1 = mSettingManager.currentPageStyle
            this.setPageTipVisibility()
            this@NovelReadActivity.selectedTextColor = pageStyle1.selectedColor
            this@NovelReadActivity.unreadTextColor = pageStyle1.secondaryColor
            this@NovelReadActivity.textColor = pageStyle1.textColor
            this@NovelReadActivity.dividerColor = pageStyle1.secondaryColor
            // Reassigning the same list makes the drawer rows rebind with the colours just stored.
            readRecycler.bindingAdapter.models = chapters

            ivEnd.setImageViewBackground (R.mipmap.read_icon_sort_ascend,fontColor )
            readTvCategory.setTextViewDrawable(
                R.mipmap.ic_read_menu_category,
               fontColor
            )
            readTvChange.setTextViewDrawable(R.mipmap.ic_read_menu_change, fontColor)
            // Re-tints the night button icon with the font colour, replacing the untinted icon
            // updateNightMode set.
            if (nightMode) {
                readTvNightMode.setTextViewDrawable(R.mipmap.ic_read_menu_morning, fontColor)
            } else {
                readTvNightMode.setTextViewDrawable(R.mipmap.ic_read_menu_night, fontColor)
            }
            readTvSetting.setTextViewDrawable(R.mipmap.ic_read_menu_font, fontColor)
            readBack.setImageViewBackground(R.mipmap.read_icon_chapter_previous, fontColor )
        }


    }

    /**
     * Closes the menu without hiding the system bars, then opens ReadSettingPopup only when a
     * loader exists: its colour callback goes to applyTheme and its other callback, whose Boolean
     * is ignored, hides the system bars.
     */
    fun showSettingPopup(activity: NovelReadActivity) {
        ImmersionBar.with(activity)
            .navigationBarColor(R.color.read_menu_bg)
        activity.toggleMenu(false)
        val pageLoader = activity.pageLoader
        if (pageLoader != null) {
            val readSettingPopup = ReadSettingPopup(activity.currentAppCompatActivity, pageLoader,
                { bgColor: Int, menuBgColor: Int, fontColor: Int -> activity.applyTheme(bgColor, menuBgColor, fontColor) },
                { _: Boolean -> activity.hideSystemBars() })
            readSettingPopup.popupInfo = PopupInfo()

            readSettingPopup.show()
        }
    }

    /**
     * Hides the status and navigation bars through ImmersionBar and keeps the navigation bar
     * transparent; start-up, toggleMenu with post true and the settings popup call it.
     */
    fun hideSystemBars() {
        ImmersionBar.with(this@NovelReadActivity)
            .hideBar(BarHide.FLAG_HIDE_BAR)
            .transparentNavigationBar()
            .init()
    }

    /**
     * With a book, the whole source changes: the loader is marked as lacking its chapter list and
     * refreshed, novelBean takes the new URL and source name, the chapter list is rebuilt from the
     * book and pages reload. Without a book only the chapter at novelBean.chapter changes: it gets
     * the new link and an id that BookStore derives from that link, the shared list becomes
     * chapters, and the loader jumps to that chapter's pos.
     */
    fun changeSource() {
        ChangeNovelPopup(currentAppCompatActivity, sourceViewModel, novelBean,
            { chapterUrl: String, book: DBBook? ->
                if (book!=null) {
                    this@NovelReadActivity.book = book
                    var pl = pageLoader
                    pl?.let {
                        it.chapterListLoaded = false
                        it.refresh()
                    }
                    novelBean.bookUrl = book.bookUrl
                    novelBean.sourceName = book.sourceName
                    LogCat.c("切换全本：" + book.bookUrl + "--" + book.sourceName)
                    loadChaptersFromBook(book)
                    pageLoader?.loadPage()
                } else {
                    // With an empty chapter list there is nothing to patch, so the URL is dropped.
                    if (chapters.size>0) {
                        val i = novelBean.chapter
                        val chapter = chapters.get(i)
                        chapter.link = chapterUrl
                        chapter.id = BookStore.getChapterId(chapterUrl)
                        novelBean.bookChapterList = chapters
                        LogCat.c("切换章节：" + chapterUrl + "--" + chapter.title)
                        pageLoader?.jumpToChapter(chapters[i].pos)
                    }
                }
            }).apply { popupInfo = PopupInfo() }.show()
    }

    companion object {
        /**
         * Runs for every sticky DBBook event. Stored chapters are copied only when there are some
         * and chapterPos is before the last one: with 10 chapters and chapterPos 9, 9 < 9 fails,
         * so the existing list stays and an empty one leads to a network fetch below.
         */
        fun bindBook(
            activity: NovelReadActivity,
            book: DBBook
        ) {
            activity.book = book
            with(activity){
                val bean = novelBean
                if (book.chapters.isNotEmpty() && book.chapterPos < book.chapters.size - 1) {
                    loadChaptersFromBook(book)
                }

                // Copies the book's identity and saved position into novelBean before the loader
                // is built, because the loader is constructed with novelBean; for a local book
                // bookUrl also serves as the cover.
                bean.apply {
                    bookId = book.bookId
                    title = book.title
                    bookUrl = book.bookUrl
                    sourceName = book.sourceName
                    introduce = book.introduce
                    img = book.img
                    author = book.author
                    isLocal = book.isLocal
                    chapter = book.chapterPos
                    pagePos = book.pagePos
                    if (book.isLocal) {
                        cover = book.bookUrl
                    }
                }

                binding.let {
                    it.setNovel(novelBean)

                    // The page view's own loader is reused when it has one; otherwise a local or
                    // network loader is built and stored on the view, and it gets the view size at
                    // once when either dimension is already known.
                    pageLoader = it.readPage.let { h ->
                        h.pageLoader ?: run {
                            h.pageLoader = if (novelBean.isLocal) {
                                LocalPageLoader(h, novelBean)
                            } else {
                                NetPageLoader(h, novelBean)
                            }
                            if (h.viewWidth != 0 || h.viewHeight != 0) {
                                h.pageLoader?.setDisplaySize(h.viewWidth, h.viewHeight)
                            }
                            h.pageLoader
                        }
                    }

                    // 检查章节列表状态
                    if (!novelBean.isLocal && novelBean.bookChapterList.isEmpty()) {
                        readViewModel.execute {
                            readViewModel.getChapter(this, novelBean) { isEmpty ->
                                if (isEmpty) {
                                    b("加载失败")
                                }
                            }
                        }
                    } else {
                        pageLoader?.loadPage()
                    }

                    // The error listener, chapter listener and view handlers are set again on
                    // every bindBook call and replace the earlier ones on this loader.
                    pageLoader?.let { i ->
                        i.mErrorPageListener = { error ->
                            if (error) {
                                // On a page error the retry popup's choice 0 jumps back to the
                                // current chapter's pos, or 0 with an empty list, and choice 1
                                // opens changeSource.
                                RetryBookPopup(currentAppCompatActivity) { it ->
                                    when (it) {
                                        0 -> i.jumpToChapter(if (chapters.size > 0) chapters[i.chapterIndex].pos else 0)
                                        1 -> changeSource()
                                    }
                                }.apply { popupInfo = PopupInfo() }.show()
                            }
                        }
                        val chapterListener = object : PageLoader.ChapterListener {
                            override fun onChaptersLoaded(chapterList: MutableList<NovelTxtChapter>?) {
                                // A null list is ignored. Otherwise it becomes chapters and the
                                // drawer's models, and when a chapter was selected before, the
                                // reader moves to the chapter with the same title in the new list,
                                // or to chapter 0, which keeps the place across a source change.
                                if (chapterList != null) {
                                    chapters = chapterList
                                    val adapter =  binding.readRecycler.bindingAdapter
                                    adapter.models = chapters

                                    if (targetChapterTitle.isNotEmpty()) {
                                        val chapter = chapterList.find { chapter -> chapter.title == targetChapterTitle }
                                        chapter?.let {
                                            pageLoader?.jumpToChapter(chapterList.indexOf(it))
                                        }  ?: run {
                                            pageLoader?.jumpToChapter(0)
                                        }
                                    }
                                }
                            }

                            override fun onPageCountChanged(count: Int) {
                                binding.let {
                                    it.readSbChapterProgress.apply {
                                        // For example, 12 pages give a max of 11 so progress runs
                                        // 0 to 11, and 0 pages give 0 instead of -1; the bar is
                                        // disabled while the loader status is 1 or 3.
                                        this.max = (count - 1).coerceAtLeast(0)
                                        progress = 0
                                    }
                                    pageLoader?.let { loader ->
                                        it.readSbChapterProgress.isEnabled = !(loader.status == 1 || loader.status == 3)
                                    }
                                }
                            }

                            override fun onProgressChanged(pos: Int) {
                                binding.let {
                                    // Posting moves the update onto the UI thread's queue instead
                                    // of running it inside the loader's call.
                                    it.readSbChapterProgress.post(ProgressUpdateRunnable(it, pos))
                                }
                            }

                            override fun onChapterSelected(pos: Int) {
                                // pos indexes chapters, and that chapter's own pos indexes
                                // chapters again to choose the chapter whose link and title are
                                // kept; the tip shows the link only when it is non-empty, and the
                                // drawer highlight moves to pos.
                                val chapter = chapters[pos]
                                val targetChapter = chapters[chapter.pos]
                                originalUrl = targetChapter.link
                                if (originalUrl.isNotEmpty()) {
                                    binding.setPageTipText("原网页：$originalUrl")
                                }

                                targetChapterTitle = targetChapter.title
                                activity.setCurrentChapter(pos)
                            }

                            // The requested chapter is removed from the batch, which must be an
                            // ArrayList for the cast, and the rest are fetched with it by the rule
                            // found for the book's host; with no rule nothing is fetched. When the
                            // fetch reports back and the loader status is 1, the loader refreshes.
                            override fun requestChapters(
                                requestChapters: MutableList<NovelTxtChapter>,
                                chapter: NovelTxtChapter
                            ) {
                                (requestChapters as ArrayList<NovelTxtChapter>).remove(chapter)
                                // The chapter's source rule is the one of the book's host.
                                LocalDataStore.findRuleBeanByHost(HttpClient.getHost(novelBean.bookUrl))?.let { rule ->
                                    readViewModel.getCurrentBodyContent(readViewModel, rule, requestChapters, chapter, false) { _: Boolean ->
                                        if (i.status == 1) {
                                            i.refresh()
                                        }
                                    }
                                }
                            }
                        }
                        i.chapterListener = chapterListener
                        // When the loader already reports its chapter list as loaded, the new
                        // listener gets that list at once, so the drawer fills without waiting for
                        // another load.
                        if (i.chapterListLoaded) {
                            chapterListener.onChaptersLoaded(i.chapterList)
                        }

                        // Every handler gets the activity, and some also get the binding or this
                        // loader, so they are rebuilt on each bind to point at the current loader.
                        binding.let {
                            it.readSbChapterProgress.setOnSeekBarChangeListener(ProgressSeekListener(it,  activity, i))
                            it.readPage.setTouchListener(PageViewCallback(activity))
                            it.readTvCategory.setOnClickListener(ChapterListOpenClickListener(activity, i, it))
                            it.readBack.setOnClickListener(BackClickListener(activity))
                            it.readTvChange.setOnClickListener(MenuClickListener(activity))
                            it.readTvNightMode.setOnClickListener(ActionClickListener(activity,1))
                            it.ivEnd.setOnClickListener(SortToggleClickListener(activity, it,i))
                            it.readTvSetting.setOnClickListener(PlayNovelClickListener(activity, 1))
                            it.readTvPreChapter.setOnClickListener(PrevPageClickListener(activity))
                            it.readTvNextChapter.setOnClickListener(NextPageClickListener(activity))
                        }

                    }

                }

            }


        }
    }
}
