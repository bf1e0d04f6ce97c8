/*
 * Takes an optional video description and a preselected question type from the extras. initView
 * fills the header from them and shows the question types in a three-column grid where a click
 * checks exactly one. submit sends the trimmed text, tagged with the video when one is given,
 * together with the checked type's index, and finishes on success.
 */
package com.video.cotton.ui

import android.widget.TextView
import click.throttleClick
import com.core.engine.base.EngineActivity
import com.drake.brv.utils.grid
import com.drake.brv.utils.setup
import com.drake.net.Post
import com.drake.net.utils.scope
import com.drake.serialize.intent.bundle
import com.drake.tooltip.b
import com.video.cotton.R
import com.video.cotton.bean.EmptyBean
import com.video.cotton.bean.QuestionBean
import com.video.cotton.databinding.ActivityFeedbackBinding
import com.video.cotton.model.Api
import titlebar.TitleBarListener

/** Sends a feedback message, about the video named in the extras when one is given. */
class FeedBackActivity : EngineActivity<ActivityFeedbackBinding>(R.layout.activity_feedback) {

    /**
     * Absent extras default to empty names and type 0.
     */
    private val videoName: String by bundle("")
    private val sourceName: String by bundle("")
    private val seriesName: String by bundle("")
    private val typePos: Int by bundle(0)

    /** The question types, the one at typePos checked. */
    private val questions by lazy {
        // Example: typePos 2 with four names gives the checked flags false, false, true, false; a
        // typePos outside the array checks none.
        resources.getStringArray(R.array.feedback_types).mapIndexed { i, name -> QuestionBean(name, i == typePos) }
    }

    override fun initView() {
        binding.apply {
            applyTitleBar(titleBar)
            titleBar.b(object : TitleBarListener {
                override fun onLeftClick() {
                    finish()
                }
            })
            if (videoName.isNotEmpty()) {
                urlText.text = "$videoName $seriesName $sourceName"
                // The lookups use safe calls, so a layout without one of these ids just skips that
                // view.
                root.findViewById<TextView>(R.id.tv_line)?.text = videoName
                root.findViewById<TextView>(R.id.tv_source)?.text = sourceName
                root.findViewById<TextView>(R.id.tv_series)?.text = seriesName
            }
            questionRecycler.grid(3).setup {
                addType<QuestionBean>(R.layout.question_item)
                onClick(R.id.item) {
                    // Every entry is rewritten on a click, so the previously checked one is
                    // cleared.
                    questions.forEachIndexed { i, question -> question.checked = i == modelPosition }
                    // Two items change on each click, so the whole list is redrawn.
                    notifyDataSetChanged()
                }
            }.models = questions
            submitButton.throttleClick { submit() }
        }
    }

    override fun initData() {}

    private fun submit() {
        val text = binding.editQuestion.text?.toString()?.trim().orEmpty()
        if (text.isEmpty()) {
            b("请输入反馈内容")
            return
        }
        // Example: video A, series 3 and source B give the prefix [A-3-B] in front of the text.
        val about = if (videoName.isEmpty()) "" else "[$videoName-$seriesName-$sourceName]"
        scope {
            val ret = Post<EmptyBean>(Api.instance.getAddFeedbackUrl()) {
                param("gbook_content", about + text)
                // If no type is checked, indexOfFirst returns -1 and the type sent is t-1.
                param("gbook_type", "t${questions.indexOfFirst { it.checked }}")
            }.await()
            b(ret.msg)
            // The activity closes only after the server answers; a failure goes to catch and the
            // activity stays open.
            finish()
        }.catch {
            b(it.message.toString())
        }
    }
}
