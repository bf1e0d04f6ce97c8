/*
 * Shows a centred popup where the reader picks another source for the open novel, either for the
 * whole book or only for the current chapter. onCreate binds the layout and sets up two lists and
 * a two-tab switcher between them. It fills the book list from AppConstant.items or asks
 * SourceViewModel to load sources, then observes the view model's bookList and dbBook for more.
 * Each source shown also goes through setChapterList, which collects that source's chapter whose
 * title equals the current chapter's title. Picking a book saves it through LocalDataStore and
 * calls the callback with an empty url and the book; picking a chapter calls it with the chapter
 * url and null; both then dismiss the popup.
 */
package com.video.cotton.ui.novel.read.dialog

import android.annotation.SuppressLint
import android.content.Context
import android.view.animation.AccelerateInterpolator
import android.view.animation.DecelerateInterpolator
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import com.drake.brv.utils.bindingAdapter
import com.drake.brv.utils.linear
import com.drake.brv.utils.setup
import com.lxj.xpopup.core.CenterPopupView
import com.lxj.xpopup.util.h_2
import com.lanrorex.novel.bean.NovelBean
import com.video.cotton.bean.novel.DBBook
import com.video.cotton.bean.novel.DBBookChapter
import com.video.cotton.databinding.PopupChangeNovelBinding
import com.video.cotton.databinding.SourceChapterItemBinding
import com.video.cotton.databinding.SourceItemBinding
import com.video.cotton.model.novel.AppConstant
import com.ybioqcn.nkg.R
import app.util4.setBackgroundColorRes
import app.util4.setTextColorRes
import github.xuqk.kdtablayout.widget.KDTab
import github.xuqk.kdtablayout.widget.tab.KDColorMorphingTextTab
import lineindicator.LineTabIndicator
import app.setting.ReadSettingManager
import app.cotton.storage.LocalDataStore
import ui.tabs.TabProvider
import ui.tabs2.TabIndicator
import click.throttleClick
import app.util3.AppUtils
import androidx.databinding.DataBindingUtil

/**
 * mCallback receives either a chapter url with a null book, or an empty string with the chosen
 * DBBook.
 */
@SuppressLint("ViewConstructor")
class ChangeNovelPopup(
    context: Context,
    private val sourceViewModel: SourceViewModel,
    private val novelBean: NovelBean,
    private var mCallback : (String,DBBook?) -> Unit

) : CenterPopupView(context) {
    /**
     * Null until onCreate binds the view, so the setters below only store their value when called
     * earlier.
     */
    private var binding: PopupChangeNovelBinding? = null
    private val mSettingManager by lazy {
        ReadSettingManager.getInstance()
    }

    /**
     * These hold colour resource ids from the read style, read once when the popup is built; they
     * are passed to ContextCompat.getColor and the Res setters, not used as colour values.
     */
    private var rlBackColor = mSettingManager.getReadStyle().backgroundColor
    private var llBackColor = mSettingManager.getReadStyle().panelColor
    private var titleColor = mSettingManager.getReadStyle().titleColor
    private var normalTextColor = mSettingManager.getReadStyle().normalTextColor
    private var selectedTextColor = mSettingManager.getReadStyle().selectedTextColor


    private val tabList by lazy {
        listOf("更换全书", "更换本章")
    }

    /**
     * Can hold the same source more than once; both adapters are given distinct() copies.
     */
    private var bookList = arrayListOf<DBBook>()

    private var chapterList = arrayListOf<DBBookChapter>()

    /**
     * Title used to match the same chapter across sources; empty when the novel's chapter index is
     * out of range.
     */
    private var currentChapterTitle = ""

    private var currentBookUrl = ""
    private var currentUrl = ""

    /**
     * Rows compare their bookUrl with this value to pick selectedTextColor or normalTextColor.
     */
    @SuppressLint("NotifyDataSetChanged")
    fun setCurrentBookUrl(bookUrl: String) {
        currentBookUrl = bookUrl
        binding?.let { it.typeList.bindingAdapter.notifyDataSetChanged() }
    }

    @SuppressLint("NotifyDataSetChanged")
    fun setCurrentUrl(link: String) {
        currentUrl = link
        binding?.let { it.typeList.bindingAdapter.notifyDataSetChanged() }
    }


    override fun onCreate() {
        super.onCreate()
        // Search key and id are set before any search, so startSearch and getBookList work on this
        // novel's title and author.
        with(sourceViewModel) {
            this.searchKey = novelBean.title
            this.currentBookId = novelBean.author
        }
        val bookUrl = novelBean.bookUrl
        binding = DataBindingUtil.bind<PopupChangeNovelBinding>(popupImplView)!!.apply {
            setNovel(novelBean)
            setType(0)
            setVisibility(R.drawable.ic_refresh_white_24dp)
            backLayout.setBackgroundColorRes(llBackColor)
            backContainer.setBackgroundColorRes(rlBackColor)
            titleText.setTextColorRes(titleColor)
            authorText.setTextColorRes(normalTextColor)
            listView.linear().setup {
                addType<DBBook>(R.layout.source_item)
                // The row caption is the source's last chapter title; showBook skips sources with
                // no chapters, so that path never binds an empty list.
                onBind {
                    val model = getModel<DBBook>()
                    val itemBinding: SourceItemBinding = getBinding()
                    itemBinding.setTextColor(
                        if (model.bookUrl == currentBookUrl) selectedTextColor else normalTextColor)
                    itemBinding.setTitle("更新至：" + model.chapters.last().title)
                }
                // The chosen source takes this novel's bookId before it is saved, so the stored
                // record belongs to the open book.
                onClick(R.id.item) {
                    val model = getModel<DBBook>()
                    model.bookId = novelBean.bookId
                    setCurrentBookUrl(model.bookUrl)
                    LocalDataStore.addOrUpdateDBBook(model)
                    mCallback.invoke("", model)
                    dismiss()
                }
            }
            typeList.linear().setup {
                addType<DBBookChapter>(R.layout.source_chapter_item)
                onBind {
                    val model = getModel<DBBookChapter>()
                    val itemBinding: SourceChapterItemBinding = getBinding()
                    itemBinding.setChapterIndex(
                        if (model.url == currentUrl) selectedTextColor else normalTextColor)
                }
                onClick(R.id.item) {
                    val model = getModel<DBBookChapter>()
                    setCurrentUrl(model.url)
                    mCallback.invoke(model.url, null)
                    dismiss()
                }
            }
            // Two tabs from tabList: position 0 shows the book list and position 1 the chapter
            // list.
            tabLayout.tabMode = 0
            tabLayout.contentAdapter = object : TabProvider {
                override fun getIndicator(): TabIndicator {
                    return LineTabIndicator(tabLayout).apply {
                        height = AppUtils.dpToPx(context, 2f)
                        selectedColor = ContextCompat.getColor(this@ChangeNovelPopup.context, titleColor)
                        indicatorColor = ContextCompat.getColor(this@ChangeNovelPopup.context, titleColor)
                        radius = AppUtils.dpToPx(context, 2f)
                        mode = 1
                        width = AppUtils.dpToPx(context, 10f)
                        accelerateInterpolator = AccelerateInterpolator()
                        decelerateInterpolator = DecelerateInterpolator(2f)
                    }
                }

                override fun getTabCount(): Int {
                    return tabList.size
                }

                override fun getTab(position: Int): KDTab {
                    return KDColorMorphingTextTab(context, tabList[position]).apply {
                        setHorizontalPadding(16f)
                        setSelectedBold(true)
                        setSelectedTextColor(ContextCompat.getColor(context, this@ChangeNovelPopup.selectedTextColor))
                        setNormalTextColor(ContextCompat.getColor(context, titleColor))
                        // The second tab shows the chapter list, the first one the book list
                        setOnClickListener {
                            // Showing one list always hides the other, so only one is visible
                            // after a tab tap.
                            val boolean = position == 1
                            listView.isVisible = !boolean
                            typeList.isVisible = boolean
                        }
                    }
                }

            }
            // Tapping this icon runs the view model's search again; results arrive through the
            // observers set at the end of onCreate.
            closeIcon.throttleClick {
                with(sourceViewModel) {
                    this.startSearch()
                }
            }
        }
        // Called after binding exists, so the adapter refresh inside takes effect.
        setCurrentBookUrl(bookUrl)
        val url: String
        val chapterName: String
        // Bounds check on the saved chapter index: with 5 chapters and chapter = 5, 5 > 5 fails
        // and url and title become empty strings.
        if (novelBean.bookChapterList.size > novelBean.chapter) {
            url = novelBean.bookChapterList[novelBean.chapter].link
            chapterName = novelBean.bookChapterList[novelBean.chapter].title
        } else {
            url = ""
            chapterName = ""
        }
        currentChapterTitle = chapterName
        setCurrentUrl(url)
        // When stored sources already exist they are shown and matched at once, and no load
        // request is made.
        val items: ArrayList<DBBook> = AppConstant.items
        if (items.size > 0) {
            bookList = items
            binding?.let { it.listView.bindingAdapter.models = bookList.distinct() }
            bookList.forEach {
                setChapterList(it)
            }
        } else {
            sourceViewModel.getBookList(novelBean.bookId)
        }
        // The stored sources and each one a refresh finds are listed as they arrive.
        sourceViewModel.bookList.observe(this) { books -> books.forEach { showBook(it) } }
        // Each single source the view model emits is added the same way as the stored list.
        sourceViewModel.dbBook.observe(this) { showBook(it) }
    }

    private fun showBook(book: DBBook) {
        // Sources without chapters are neither listed nor matched.
        if (book.chapters.isEmpty()) return
        bookList.add(book)
        binding?.let { it.listView.bindingAdapter.models = bookList.distinct() }
        setChapterList(book)
    }


    private fun setChapterList(book: DBBook) {
        // Takes the first chapter whose title equals the current one; a source with no such title
        // adds nothing to the chapter list.
        val chapters = book.chapters.find { it.title == currentChapterTitle }
        if (chapters != null) {
            // A new DBBookChapter carries the matched title and url plus the source's name for
            // display.
            val dbBookChapter = DBBookChapter()
            dbBookChapter.apply {
                this.title = chapters.title
                this.url = chapters.url
                this.sourceName = book.sourceName
            }
            // Duplicate check relies on DBBookChapter equality; the adapter still gets a
            // distinct() copy.
            if (chapterList.contains(dbBookChapter).not()){
                chapterList.add(dbBookChapter)
            }
            binding?.let { it.typeList.bindingAdapter.models = chapterList.distinct() }
        }
    }

    override fun getImplLayoutId(): Int {
        return R.layout.popup_change_novel
    }

    override fun getMaxHeight(): Int {
        // Height is capped at 80 percent of h_2.o for this context, e.g. 2000 gives 1600 after
        // truncation.
        return (h_2.o(context) * 0.8).toInt()
    }

    override fun getMaxWidth(): Int {
        // Width is capped at 80 percent of h_2.p, truncated to an Int, e.g. 1081 gives 864.
        return (h_2.p(context) * 0.8).toInt()
    }


}
