package com.video.cotton.ui.comic

import android.view.View
import android.widget.SeekBar
import com.bumptech.glide.Glide
import com.core.engine.base.EngineActivity
import com.drake.brv.utils.linear
import com.drake.brv.utils.models
import com.drake.brv.utils.setup
import com.drake.statelayout.StateLayout
import com.drake.tooltip.toast
import com.jeremyliao.liveeventbus.LiveEventBus
import com.video.cotton.bean.ComicChapter
import com.video.cotton.bean.SearchRuleChapterData
import com.video.cotton.bean.SearchRuleData
import com.video.cotton.databinding.ActivityReadComicBinding
import com.video.cotton.databinding.ComicContentItemBinding
import com.video.cotton.ui.game.SearchRuleViewModel
import com.ybioqcn.nkg.R
import androidx.recyclerview.widget.LinearLayoutManager
import app.cotton.storage.LocalDataStore
import viewmodel.getViewModel

/**
 * Comic reader: shows the pictures of one chapter of the comic posted (sticky) on the event bus,
 * with a menu to go to the previous, next or a chosen chapter; the place read is kept on the
 * shelf record.
 */
class ComicReadActivity : EngineActivity<ActivityReadComicBinding>(R.layout.activity_read_comic) {

    val ruleViewModel: SearchRuleViewModel by lazy { getViewModel(this, SearchRuleViewModel::class.java) }

    var searchRuleData: SearchRuleData = SearchRuleData()

    /** Width of the display; each picture is scaled to it. */
    val widthPx: Int get() = resources.displayMetrics.widthPixels

    override fun initView() {
        applyTitleBar(binding.topMenu)
        binding.backButton.setOnClickListener { finish() }
        binding.contentList.linear().setup {
            addType<ComicChapter>(R.layout.comic_content_item)
            onBind {
                val itemBinding = getBinding<ComicContentItemBinding>()
                Glide.with(this@ComicReadActivity).asBitmap().load(getModel<ComicChapter>().img)
                    .into(ComicImageTarget(itemBinding, this@ComicReadActivity, itemBinding.ivImg))
            }
            R.id.iv_img.onClick { toggleMenu() }
        }
        binding.prevChapterText.setOnClickListener { openChapter(searchRuleData.chapterPos - 1) }
        binding.nextChapterText.setOnClickListener { openChapter(searchRuleData.chapterPos + 1) }
        binding.chapterSeekBar.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {}
            override fun onStartTrackingTouch(seekBar: SeekBar) {}
            override fun onStopTrackingTouch(seekBar: SeekBar) = openChapter(seekBar.progress)
        })
    }

    override fun initData() {
        LiveEventBus.get(SearchRuleData::class.java).observeSticky(this, ComicReadDataObserver(this))
    }

    /** Shows or hides the top and bottom menus. */
    fun toggleMenu() {
        val show = binding.topMenu.visibility != View.VISIBLE
        binding.topMenu.visibility = if (show) View.VISIBLE else View.GONE
        binding.bottomMenu.visibility = if (show) View.VISIBLE else View.GONE
    }

    /** Loads chapter [pos] from its start; a position outside the chapter list only tells so. */
    fun openChapter(pos: Int) {
        if (pos !in searchRuleData.chapters.indices) {
            toast(if (pos < 0) "已经是第一章" else "已经是最后一章")
            return
        }
        searchRuleData.chapterPos = pos
        searchRuleData.pagePos = 0
        binding.stateLayout.showLoading()
    }

    override fun onPause() {
        super.onPause()
        // Only a comic on the shelf keeps its place.
        if (searchRuleData.id > 0) {
            (binding.contentList.layoutManager as? LinearLayoutManager)?.findFirstVisibleItemPosition()
                ?.takeIf { it >= 0 }?.let { searchRuleData.pagePos = it }
            searchRuleData.time = System.currentTimeMillis()
            LocalDataStore.boxStore?.boxFor(SearchRuleData::class.java)?.put(searchRuleData)
        }
    }
}

/** Loads the pictures of [data]'s current chapter; without such a chapter the state shows empty. */
fun comicStateBlock(state: StateLayout, activity: ComicReadActivity, data: SearchRuleData) {
    val chapter = data.chapters.getOrNull(data.chapterPos)
    if (chapter == null) {
        state.showEmpty()
        return
    }
    activity.ruleViewModel.loadComicContent(chapter)
}

/** Shows the loaded pictures of [chapter] (null: the load failed) at the page last read. */
fun comicChapterBlock(
    chapter: SearchRuleChapterData?,
    activity: ComicReadActivity,
    binding: ActivityReadComicBinding,
    data: SearchRuleData,
) {
    if (chapter == null || chapter.pos != data.chapters.getOrNull(data.chapterPos)?.pos) {
        if (chapter == null) binding.stateLayout.showError()
        return
    }
    val page = data.pagePos
    binding.contentList.models = chapter.picList
    binding.stateLayout.showContent()
    binding.comicProText.text = "${data.chapterPos + 1}/${data.chapters.size}"
    binding.categoryText.text = chapter.chapterTitle
    binding.chapterSeekBar.max = (data.chapters.size - 1).coerceAtLeast(0)
    binding.chapterSeekBar.progress = data.chapterPos
    (binding.contentList.layoutManager as? LinearLayoutManager)?.scrollToPositionWithOffset(page.coerceIn(0, (chapter.picList.size - 1).coerceAtLeast(0)), 0)
    activity.searchRuleData = data
}
