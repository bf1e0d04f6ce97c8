/*
 * Shows a side drawer that lists a search rule's chapters, marks the current one, and has a button
 * that flips the list order. The drawer keeps a local copy of the chapters and a reversed flag.
 * Each displayed position is mapped back to an index in the original order before it is compared
 * with chapterPos or passed to onChapterSelected.
 */
package com.video.cotton.weight

import android.annotation.SuppressLint
import android.content.Context
import com.drake.brv.utils.linear
import com.drake.brv.utils.models
import com.drake.brv.utils.setup
import com.lxj.xpopup.core.DrawerPopupView
import com.lxj.xpopup.util.XPopupUtils
import com.video.cotton.bean.SearchRuleChapterData
import com.video.cotton.bean.SearchRuleData
import com.video.cotton.databinding.ChapterPopupBinding
import com.video.cotton.databinding.ChapterPopupItemBinding
import com.ybioqcn.nkg.R
import click.throttleClick

@SuppressLint("ViewConstructor")
class ChapterPopup(
    context: Context,
    private var searchRule: SearchRuleData,
    private val onChapterSelected: (Int) -> Unit
) : DrawerPopupView(context) {
    private var reversed = false

    private var chapters = mutableListOf<SearchRuleChapterData>()
    override fun onCreate() {
        super.onCreate()


        chapters.addAll(searchRule.chapters)

        val binding = ChapterPopupBinding.bind(popupImplView)
        binding.setTitle("目录:" + chapters.size + "章")
        binding.tvSort.throttleClick {
            binding.tvSort.text = if (reversed) "正序" else "倒序"
            reversed = !reversed
            // asReversed gives a reversed view of the current list, so each tap flips the shown
            // order without copying items.
            chapters = chapters.asReversed()
            binding.recyclerChapter.models = chapters
        }
        binding.recyclerChapter.linear().setup {
            addType<SearchRuleChapterData>(R.layout.chapter_popup_item)

            onBind {
                getBinding<ChapterPopupItemBinding>().item.isSelected =
                    searchRule.chapterPos == (if (reversed) chapters.size - 1 - modelPosition else modelPosition)
                onClick(R.id.item_chapter) {
                    onChapterSelected.invoke(if (reversed) chapters.size - 1 - modelPosition else modelPosition)
                    dismiss()
                }
            }
        }.models = chapters
        binding.recyclerChapter.scrollToPosition(searchRule.chapterPos)

    }


    override fun getImplLayoutId(): Int = R.layout.chapter_popup
    override fun getPopupWidth(): Int {
        return (XPopupUtils.p(context) * 0.80).toInt()
    }
}
