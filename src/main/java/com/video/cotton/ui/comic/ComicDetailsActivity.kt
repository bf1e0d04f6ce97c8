/*
 * Shows the details and chapter list of one comic record passed in through the intent. From here
 * the user can open the reader, pick a chapter from the list or a side popup, and add or remove
 * the record on the local ObjectBox shelf. On each resume, onResume matches the record against the
 * shelf by detailsUrl, copies back the saved id and reading position, and asks SearchRuleViewModel
 * for chapters if none are shown yet. The loaded result arrives through the LiveData observed in
 * initData, which fills the list and scrolls to the saved chapter. Every route into
 * ComicReadActivity posts the shared data object on LiveEventBus first, because the reader is
 * started with no extras.
 */
package com.video.cotton.ui.comic

import click.throttleClick
import com.core.engine.base.EngineActivity
import com.drake.brv.annotaion.DividerOrientation
import com.drake.brv.utils.divider
import com.drake.brv.utils.linear
import com.drake.brv.utils.models
import com.drake.brv.utils.setup
import com.drake.serialize.intent.bundle
import com.drake.serialize.intent.openActivity
import com.drake.tooltip.toast
import com.hjq.bar.OnTitleBarListener
import com.hjq.bar.TitleBar
import com.jeremyliao.liveeventbus.LiveEventBus
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.enums.PopupPosition
import com.video.cotton.bean.DBRule
import com.video.cotton.bean.SearchRuleChapterData
import com.video.cotton.bean.SearchRuleData
import com.video.cotton.bean.SearchRuleData_
import com.video.cotton.databinding.ActivityComicDetailsBinding
import com.video.cotton.databinding.ChapterItemBinding
import com.video.cotton.ui.game.SearchRuleViewModel
import com.video.cotton.weight.ChapterPopup
import com.ybioqcn.nkg.R
import io.objectbox.query.QueryBuilder
import app.cotton.storage.LocalDataStore
import viewmodel.getViewModel

class ComicDetailsActivity : EngineActivity<ActivityComicDetailsBinding>(R.layout.activity_comic_details) {

    /**
     * Read from the intent extras. Clicks and shelf lookups change this one object, and it is the
     * same instance posted to the reader.
     */
    private val data: SearchRuleData by bundle()


    private val ruleViewModel: SearchRuleViewModel by lazy {
        getViewModel(this, SearchRuleViewModel::class.java)
    }


    /**
     * Stays empty until the first non-empty load. onResume checks whether it is empty to decide
     * whether to request chapters again.
     */
    var chapters: List<SearchRuleChapterData> = arrayListOf()


    override fun initData() {
        val binding = this.binding
        // Tied to the activity lifecycle. Each emission rebinds the header, since loading may have
        // filled in fields of data.
        ruleViewModel.getComicData().observe(currentAppCompatActivity) {
            binding.setSearchRule(data)

            if (it.chapters.isNotEmpty()) {
                binding.comicState.showContent()
                this.chapters = data.chapters;
                binding.comicRecycler.models = this.chapters;
                binding.setChapterName("共" + this.chapters.size + "章")
                // Restores the saved reading chapter: a chapterPos of 12 scrolls the list to the
                // thirteenth row.
                binding.comicRecycler.scrollToPosition(data.chapterPos);
            } else {
                binding.comicState.showEmpty()
            }

        }

    }

    override fun initView() {
        val binding = this.binding
        binding.setSearchRule(data)
        binding.setShelfLabel("开始阅读")

        applyTitleBar(binding.titleBar)
        binding.titleBar.setOnTitleBarListener(object : OnTitleBarListener {
            override fun onLeftClick(titleBar: TitleBar) {
                finish()
            }
        })

        binding.comicRecycler.linear()
            .divider {
                setDivider(20)
                orientation = DividerOrientation.HORIZONTAL
                includeVisible = true
            }
            .setup {
                addType<SearchRuleChapterData>(R.layout.chapter_item)
                onBind {
                    val itemBinding = getBinding<ChapterItemBinding>()


                    // Highlights only the row whose adapter position equals the saved chapter
                    // index.
                    itemBinding.titleView.isSelected = data.chapterPos == modelPosition

                }

                R.id.ll_comic_item.onClick {
                    if (data.chapters.isNotEmpty()) {
                        var model = getModel<SearchRuleChapterData>();
                        // Choosing a different chapter restarts it at its first page, while
                        // tapping the current chapter keeps the saved page.
                        if (data.chapterPos != model.pos) {
                            data.chapterPos = model.pos
                            data.pagePos = 0
                        }
                        // The reader opens with no extras, so the chosen position reaches it only
                        // through this posted object.
                        LiveEventBus.get<SearchRuleData>(SearchRuleData::class.java).post(data)
                        openActivity<ComicReadActivity>()
                    } else {
                        toast("暂无章节")
                    }
                }


            }


        //查看目录
        binding.chapterLayout.throttleClick {
            XPopup.Builder(currentAppCompatActivity)
                .popupPosition(PopupPosition.Left)
                .asCustom(
                    ChapterPopup(
                        currentAppCompatActivity,
                        data
                    ) { index ->
                        if (data.chapterPos != index) {
                            data.chapterPos = index
                            data.pagePos = 0
                        }
                        LiveEventBus.get<SearchRuleData>(SearchRuleData::class.java)
                            .post(data)
                        openActivity<ComicReadActivity>()
                    }).show()
        }


        // Resumes at the saved chapterPos and pagePos without changing them.
        binding.shelfView.throttleClick {
            if (data.chapters.isNotEmpty()) {
                LiveEventBus.get<SearchRuleData>(SearchRuleData::class.java).post(data)
                openActivity<ComicReadActivity>()
            } else {
                toast("暂无章节")
            }
        }


        binding.addShelfButton.throttleClick {
            var label = ""
            // A positive id means the record is on the shelf, so the button toggles. It either
            // removes the record and clears the id, or puts it and keeps the id that ObjectBox
            // assigns.
            if (data.id > 0) {
                LocalDataStore.boxStore!!.boxFor(SearchRuleData::class.java).remove(data.id)
                data.id = 0L
                label = "加书架"
            } else {
                val id: Long =
                    LocalDataStore.boxStore!!.boxFor(SearchRuleData::class.java).put(data)
                data.id = id
                label = "在书架"
            }
            binding.addShelfButton.text = label
        }
    }

    override fun onResume() {
        super.onResume()
        val binding = this.binding

        val url: String? = data.detailsUrl

        // Looks up the shelf copy by an exact, case-sensitive detailsUrl match. The !! throws if
        // the record has no URL.
        LocalDataStore.searchRuleBox().query()
            .equal(SearchRuleData_.detailsUrl, url!!, QueryBuilder.StringOrder.CASE_SENSITIVE)
            .build().findFirst()?.let {
                // A stored row with a negative pagePos leaves data and the labels untouched. The
                // fallback below does not run either, because let still returns a non-null Unit.
                if (it.pagePos >= 0) {
                    data.id = it.id
                    data.chapterPos = it.chapterPos
                    data.pagePos = it.pagePos
                    data.intro = it.intro
                    binding.setShelfLabel("继续阅读")
                    binding.addShelfButton.text = "在书架"
                }
            } ?: kotlin.run {
            binding.setShelfLabel("开始阅读")
            binding.addShelfButton.text = "加书架"
        }
        // Asks for chapters only when none have been shown yet. If no rule matches sourceName, the
        // state view is left as it was and nothing loads.
        if (chapters.isEmpty()) {
            val rule: DBRule? = LocalDataStore.findRuleByTitle(data.sourceName)
            rule?.let {
                // The loading view stays until the LiveData observed in initData emits.
                binding.comicState.showLoading()
                ruleViewModel.loadChapters(rule, data)
            }
        }


    }


}
