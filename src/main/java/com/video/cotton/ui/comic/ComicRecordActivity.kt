/*
 * Shows saved comic reading records from ObjectBox in a three-column grid, newest first, and
 * reopens one in ComicReadActivity. Tapping a record looks up the DBRule whose title matches the
 * record's sourceName, shows a non-cancelable bubble dialog and asks SearchRuleViewModel to load
 * chapters. The observer set in initData closes the dialog, then either shows a toast or posts the
 * record on LiveEventBus and starts the reader. The edit button toggles a selection mode, and
 * delete removes the checked records by id, then refreshes. The refresh callback is set in
 * onResume, so the list reloads each time the screen resumes.
 */
package com.video.cotton.ui.comic

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.view.View
import click.throttleClick
import com.core.engine.base.EngineActivity
import com.drake.brv.annotaion.DividerOrientation
import com.drake.net.utils.scope
import com.drake.tooltip.dialog.BubbleDialog
import com.drake.tooltip.toast
import com.jeremyliao.liveeventbus.LiveEventBus
import com.video.cotton.R
import com.video.cotton.bean.DBRule
import com.video.cotton.bean.DBRule_
import com.video.cotton.bean.SearchRuleData
import com.video.cotton.bean.SearchRuleData_
import com.video.cotton.databinding.ActivityNovelBinding
import com.video.cotton.ui.game.SearchRuleViewModel
import app.cotton.storage.LocalDataStore.boxStore
import io.objectbox.query.QueryBuilder
import intents.IntentExtras
import com.drake.brv.utils.bindingAdapter
import com.drake.brv.utils.divider
import com.drake.brv.utils.grid
import com.drake.brv.utils.setup
import titlebar.TitleBarListener
import viewmodel.getViewModel

/**
 * 漫画记录
 */
class ComicRecordActivity : EngineActivity<ActivityNovelBinding>(R.layout.activity_novel) {
    /**
     * A single view model both starts chapter loading (loadChapters) and delivers the result
     * (getComicData).
     */
    private val ruleViewModel: SearchRuleViewModel by lazy {
        getViewModel(SearchRuleViewModel::class.java)
    }
    /**
     * Shown while chapters load and dismissed by the getComicData observer, so every result closes
     * it, including an empty one.
     */
    private val bubbleDialog by lazy {
        BubbleDialog(
            getCurrentAppCompatActivity(),
        )
    }

    override fun initData() {
        ruleViewModel.getComicData().observe(getCurrentAppCompatActivity()) {
            bubbleDialog.dismiss()
            // A record whose chapter list comes back empty shows a toast and does not navigate.
            if (it.chapters.isEmpty()) {
                toast("章节获取失败，请重试")
            } else {
                // The record reaches the reader only through the event bus, because the intent
                // below carries no extras.
                LiveEventBus.get(SearchRuleData::class.java).post(it)
                val context: Context = this@ComicRecordActivity
                // pairs is empty, so fillArguments is skipped.
                val pairs = arrayOf<Pair<String, Any?>>()
                val intent = Intent(context, ComicReadActivity::class.java)
                if (pairs.isNotEmpty()) {
                    IntentExtras.fillArguments(intent, *pairs)
                }
                // context is this activity, so the new-task flag is never added here.
                if (context !is Activity) {
                    IntentExtras.addNewTaskFlag(intent)
                }
                context.startActivity(intent)
            }
        }
    }


    override fun initView() {
        binding.apply {
            applyTitleBar(titleBar)
            titleBar.setTitle("漫画记录")
            // The left icon is removed, but a left click still finishes the screen.
            titleBar.setLeftIcon(null)
            titleBar.setOnTitleBarListener(object : TitleBarListener {
                override fun onLeftClick() {
                    finish()
                }
            })
            // The count stays at 0 until the refresh callback set in onResume loads the list.
            setCollectCount(0)
            recyclerView.apply {
                grid(3)
                divider {
                    setDivider(10)
                    orientation = DividerOrientation.VERTICAL
                    startVisible = true
                    endVisible = true
                }
                setup {
                    addType<SearchRuleData>(R.layout.item_comic_record)
                    onClick(R.id.ll_item) {
                        val model = getModel<SearchRuleData>()
                        // In selection mode a tap flips the item's checked state instead of
                        // opening the record.
                        if (toggleMode) {
                            setChecked(
                                bindingAdapterPosition,
                                !model.checked
                            )
                        } else {
                            // Matching is exact and case-sensitive. A record with sourceName "abc"
                            // will not find a rule titled "ABC" and ends in the "未找到源" toast. If
                            // several rules match, findFirst uses the first.
                            val builder = boxStore!!.boxFor(DBRule::class.java).query()
                            builder.equal(
                                DBRule_.title,
                                model.sourceName,
                                QueryBuilder.StringOrder.CASE_SENSITIVE
                            )
                            val query = builder.build()
                            val dbRule = query.findFirst()
                            if (dbRule != null) {
                                // This guard stops a second tap from requesting chapters again
                                // while a load is in progress.
                                if (!bubbleDialog.isShowing) {
                                    bubbleDialog.apply {
                                        this.setCancelable(false)
                                        this.setCanceledOnTouchOutside(false)
                                        this.show()
                                    }
                                    ruleViewModel.loadChapters(dbRule, model)
                                }
                            } else {
                                toast("未找到源")
                            }
                        }
                    }
                    //单项选中监听
                    onChecked { position, checked, _ ->
                        val model = getModel<SearchRuleData>(position)
                        // The checked state is kept on the model so the item binding can redraw
                        // it, and the delete count follows the adapter's checkedCount.
                        model.checked = checked
                        model.notifyChange()
                        setDeleteCount(checkedCount)
                    }
                    onToggle { position, isToggle, end ->
                        val model = getModel<SearchRuleData>(position)
                        // onToggle is called once per item; end is true only on the last call, so
                        // the button text and delete visibility change once.
                        model.showCheck = isToggle
                        model.notifyChange()
                        if (end) {
                            editText.text =
                                if (isToggle) this@ComicRecordActivity.resources.getString(R.string.cancel) else this@ComicRecordActivity.resources.getString(
                                    R.string.video_edit
                                )
                            deleteText.setVisibility(if (isToggle) View.VISIBLE else View.GONE)
                            setDeleteCount(checkedCount)
                            //退出切换模式时取消全部选中
                            if (!toggleMode) {
                                // Leaving selection mode clears every check, so old selections do
                                // not carry into the next edit.
                                checkedAll(false)
                            }
                        }
                    }
                }
            }
            //删除
            deleteText.throttleClick {
                val adapter = binding.recyclerView.bindingAdapter
                if (adapter.checkedCount == 0) {
                    toast("未选择任何数据")
                } else {
                    // The checked models are captured before toggle(), because leaving selection
                    // mode clears all checks.
                    val checkedList = adapter.getCheckedModels<SearchRuleData>()
                    adapter.toggle()
                    for (rule in checkedList as ArrayList<SearchRuleData>) {
                        // Each selected record is deleted from ObjectBox by id, and the refresh
                        // that follows rebuilds the grid from storage.
                        boxStore!!.boxFor(SearchRuleData::class.java).remove(rule.id)
                    }
                    binding.refreshLayout.refresh()
                }

            }

            editText.throttleClick {
                // Selection mode is entered only when the list has items.
                if (recyclerView.bindingAdapter.modelCount == 0) {
                    toast("请先添加书籍")
                } else {
                    recyclerView.bindingAdapter.toggle()
                }
            }

        }
    }

    override fun onResume() {
        super.onResume()
        binding.apply {
            // The callback is set here and started by showLoading, so returning from the reader
            // reloads the records.
            refreshLayout.onRefresh {
                scope {
                    val builder = boxStore!!.boxFor(SearchRuleData::class.java).query()
                    // Sorting by time descending puts the most recent record first.
                    builder.orderDesc(SearchRuleData_.time)
                    val query = builder.build()
                    val list = query.find()
                    // The count shown is the number of rows the query returned.
                    setCollectCount(list.size) //收藏数量
                    addData(list)
                }
            }
            refreshLayout.showLoading()
        }
    }
}
