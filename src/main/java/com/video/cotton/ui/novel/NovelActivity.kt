package com.video.cotton.ui.novel

import android.view.View
import click.throttleClick
import com.core.engine.base.EngineActivity
import com.core.video.help.PlayerInitializer
import com.drake.brv.BindingAdapter
import com.drake.brv.utils.bindingAdapter
import com.drake.brv.utils.grid
import com.drake.brv.utils.setup
import com.drake.net.utils.scope
import com.drake.tooltip.toast
import com.jeremyliao.liveeventbus.LiveEventBus
import com.video.cotton.BR
import com.video.cotton.bean.novel.DBBook
import com.video.cotton.bean.novel.DBBook_
import com.video.cotton.databinding.ActivityNovelBinding
import com.video.cotton.ui.novel.local.LocalActivity
import com.video.cotton.ui.novel.read.NovelReadActivity
import com.ybioqcn.nkg.R
import app.cotton.storage.LocalDataStore
import intents.IntentExtras
import io.objectbox.query.QueryBuilder
import titlebar.TitleBarListener

/**
 * 书架: the books kept in the store (added from a detail page or imported from local .txt files),
 * newest first. A tap opens the reader at the saved place; edit mode deletes the checked books;
 * the title bar's right item imports local files.
 */
class NovelActivity : EngineActivity<ActivityNovelBinding>(R.layout.activity_novel) {

    override fun initView() {
        binding.apply {
            applyTitleBar(titleBar)
            titleBar.setTitle("我的书架")
            titleBar.setRightTitle("导入本地")
            titleBar.setOnTitleBarListener(object : TitleBarListener {
                override fun onLeftClick() = finish()
                override fun onRightClick() = IntentExtras.start<LocalActivity>(this@NovelActivity)
            })
            setCollectCount(0)
            recyclerView.grid(3).setup {
                addType<DBBook>(R.layout.novel_item)
                onBind {
                    val book = getModel<DBBook>()
                    getBinding<androidx.databinding.ViewDataBinding>().setVariable(BR.book, book)
                    itemView.setOnClickListener { openBook(this@setup, layoutPosition, book) }
                }

                onChecked { position, checked, _ ->
                    getModel<DBBook>(position).checked = checked
                    setDeleteCount(checkedCount)
                }
                onToggle { position, isToggle, end ->
                    getModel<DBBook>(position).showCheck = isToggle
                    if (end) {
                        editText.text = getString(if (isToggle) R.string.cancel else R.string.video_edit)
                        deleteText.visibility = if (isToggle) View.VISIBLE else View.GONE
                        setDeleteCount(checkedCount)
                        if (!toggleMode) checkedAll(false)
                    }
                }
            }
            deleteText.throttleClick {
                val adapter = recyclerView.bindingAdapter
                if (adapter.checkedCount == 0) {
                    toast("未选择任何数据")
                } else {
                    val checked = adapter.getCheckedModels<DBBook>()
                    adapter.toggle()
                    // Every source of a removed book goes with it.
                    val box = LocalDataStore.boxStore!!.boxFor(DBBook::class.java)
                    checked.forEach {
                        box.query().equal(DBBook_.bookId, it.bookId, QueryBuilder.StringOrder.CASE_SENSITIVE).build().remove()
                    }
                    refreshLayout.refresh()
                }
            }
            editText.throttleClick {
                if (recyclerView.bindingAdapter.modelCount == 0) {
                    toast("请先添加书籍")
                } else {
                    recyclerView.bindingAdapter.toggle()
                }
            }
        }
    }

    /** In edit mode a tap checks the book; else the reader opens it at the saved place. */
    private fun openBook(adapter: BindingAdapter, position: Int, book: DBBook) {
        if (adapter.toggleMode) {
            adapter.setChecked(position, !book.checked)
        } else if (!book.isLocal && !PlayerInitializer.Ad.isUnlocked()) {
            toast("特权功能需解锁后使用")
        } else {
            book.isShelf = true
            // The reader takes its book from the sticky post.
            LiveEventBus.get(DBBook::class.java).post(book)
            IntentExtras.start<NovelReadActivity>(this)
        }
    }

    override fun onResume() {
        super.onResume()
        binding.refreshLayout.onRefresh {
            scope {
                // Other sources of a book are stored under its bookId too; the one read last shows.
                val list = LocalDataStore.boxStore!!.boxFor(DBBook::class.java).query()
                    .orderDesc(DBBook_.time).build().find().distinctBy { it.bookId }
                binding.setCollectCount(list.size)
                addData(list)
            }
        }
        binding.refreshLayout.showLoading()
    }
}
