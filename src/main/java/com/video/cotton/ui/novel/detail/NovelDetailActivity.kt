/*
 * Shows a novel's details, a chapter list and shelf and read actions. initView wires the list and
 * buttons, then subscribes to sticky DBBook events and to the view model's chapterBook. Both
 * routes end in refreshChapters, and every handler reads the shared book field, which BookObserver
 * replaces. addToShelf writes the book to the object box store inside a lifecycle scope and
 * restores the controls if that write throws. startReading runs addToShelf before checking the
 * unlock that gates the reader.
 */
package com.video.cotton.ui.novel.detail

import android.content.Intent
import com.core.engine.base.EngineActivity
import com.core.video.help.PlayerInitializer
import com.drake.brv.utils.bindingAdapter
import com.drake.brv.utils.linear
import com.drake.brv.utils.setup
import com.drake.net.utils.scopeLife
import com.drake.tooltip.toast
import com.jeremyliao.liveeventbus.LiveEventBus
import com.video.cotton.bean.novel.DBBook
import com.video.cotton.bean.novel.DBBookChapter
import com.video.cotton.databinding.ActivityNovelDetailBinding
import com.video.cotton.ui.novel.NovelViewModel
import com.video.cotton.ui.novel.read.NovelReadActivity
import com.ybioqcn.nkg.R
import app.cotton.storage.LocalDataStore
import click.throttleClick
import viewmodel.getViewModel
import titlebar.TitleBarListener
import reader.scan.ActivityTarget
import com.bumptech.glide.request.RequestOptions

class NovelDetailActivity : EngineActivity<ActivityNovelDetailBinding>(R.layout.activity_novel_detail) {

    /**
     * Zero serves both as the unset reading position and as the first chapter index.
     */
    val DEFAULT_VALUE = 0


    val viewModel by lazy { getViewModel(this, NovelViewModel::class.java) }
    val options by lazy { RequestOptions.bitmapTransform(ActivityTarget(this@NovelDetailActivity)).placeholder(R.drawable.shape_bg_orange_to_light_top) }

    /**
     * Starts as an empty book until the sticky event arrives, so early taps act on this
     * placeholder.
     */
    var book = DBBook()
    var chapters: List<DBBookChapter> = ArrayList()

    override fun initView() {
        binding.run {
            applyTitleBar(titleBar)

            setBook(DBBook())
            setBookId("开始阅读")

            titleBar.b(object : TitleBarListener {
                override fun onLeftClick() {
                    finish()
                }
            })

            chapterList.linear()
            chapterList.setup {

                addType<DBBookChapter>(R.layout.novel_chapter_item)

                // Stores the check state on the model and notifies its binding so the row redraws.
                onChecked { position, checked, _ ->
                    val item = getModel<DBBookChapter>(position)
                    item.selected = checked
                    item.notifyChange()
                }

                // Checks the row only if it is not already checked. It then records this chapter
                // with its page reset to zero and opens the reader.
                onClick(R.id.item) {
                    val isSelected = getModel<DBBookChapter>().selected
                    if (!isSelected) {
                        setChecked(bindingAdapterPosition, !isSelected)
                    }
                    book.chapterPos = modelPosition
                    book.pagePos = DEFAULT_VALUE
                    startReading(this@NovelDetailActivity)
                }
            }

            rootLayout.throttleClick {
                addToShelf()
            }

            readButton.throttleClick {
                startReading(this@NovelDetailActivity)
            }

            stateLayout.throttleClick {
                viewModel.parseChapter(book, chapterStateListener())
            }

            LiveEventBus.get(DBBook::class.java).observeSticky(this@NovelDetailActivity, BookObserver(this@NovelDetailActivity))

            // Null emissions are ignored, so only a delivered chapter book refreshes the list.
            viewModel.chapterBook.observe(this@NovelDetailActivity) {
                it?.let {
                    refreshChapters()
                }
            }
        }
    }

    companion object {
        /**
         * The shelf add runs before the unlock check, so a locked user still gets the book
         * shelved.
         */
        fun startReading(activity: NovelDetailActivity) {
            activity.addToShelf()
            if (PlayerInitializer.Ad.isUnlocked()) {
                activity.startActivity(Intent(activity, NovelReadActivity::class.java))
            } else {
                toast("特权功能需解锁后使用")
            }
        }
    }

    fun addToShelf() {
        binding.run {
            // An already shelved book returns early, so repeated taps do not write it again.
            if (book.isShelf) {
                return
            }
            // Nothing is stored for a book without parsed chapters, and a toast explains why.
            if (book.chapters.isNullOrEmpty()) {
                toast("添加失败，缺少章节")
                return
            }
            // The controls stay disabled during the write. If it throws, catch re-enables them and
            // shows the retry label.
            this@NovelDetailActivity.scopeLife {
                rootLayout.isEnabled = false
                coverImage.isEnabled = false
                descriptionText.isEnabled = false
                descriptionText.setText("正在添加")
                book.time = System.currentTimeMillis()
                book.isShelf = true
                LocalDataStore.boxStore!!.boxFor(DBBook::class.java).put(book)
                descriptionText.setText("在书架")
            }.catch {
                rootLayout.isEnabled = true
                coverImage.isEnabled = true
                descriptionText.isEnabled = true
                descriptionText.setText("重新加入")
            }
        }
    }

    // Maps the loading state codes reported by the view model onto the state layout
    fun chapterStateListener(): (Int) -> Unit {
        return {
            // parseChapter reports 2 (no rule or a failure), 4 (no chapters) or 5 (chapters), then
            // 1 when its run ends without error, which leaves the state shown.
            when (it) {
                2 -> binding.stateLayout.showError()
                4 -> binding.stateLayout.showEmpty()
                5 -> binding.stateLayout.showContent()
            }
        }
    }

    /**
     * Shows the book's chapters and checks the saved chapter.
     */
    fun refreshChapters() {
        book.chapters.let {
            chapters = it

            // Out-of-range positions fall back to the first chapter. For example, chapterPos 7
            // with 5 chapters checks 0, while chapterPos 3 with 5 chapters checks 3.
            val current = if (book.chapterPos > DEFAULT_VALUE && book.chapterPos < chapters.size) book.chapterPos else DEFAULT_VALUE

            binding.chapterList.bindingAdapter.run {
                // The list is replaced so repeated refreshes do not duplicate chapters.
                models = chapters
                setChecked(current, true)
            }
        }
    }
}
