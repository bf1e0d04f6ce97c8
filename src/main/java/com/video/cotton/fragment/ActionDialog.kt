package com.video.cotton.fragment

import android.text.InputFilter
import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.input.getInputField
import com.afollestad.materialdialogs.input.input
import stack.ActivityStack

/**
 * A dialog over the top activity with a title, a message and one text field: [showLoading] sets
 * what runs with the confirmed text ([inputText]), [showWithData] shows it.
 */
class ActionDialog {
    var inputText = ""
        private set
    private var title = ""
    private var message = ""
    private var hint = ""
    private var blackList = ""
    private var action: (ActionDialog) -> Unit = {}
    private var dialog: MaterialDialog? = null

    fun title(text: String) = apply { title = text }

    fun message(text: String) = apply { message = text }

    fun inputHint(text: String) = apply { hint = text }

    /** Characters the field drops as they are typed. */
    fun inputBlackList(chars: String) = apply { blackList = chars }

    /** [block] runs with the confirmed text, the dialog showing its loading text meanwhile. */
    fun showLoading(block: (ActionDialog) -> Unit) = apply { action = block }

    /** Shows [text] as the dialog's message. */
    fun showLoading(text: String) = apply { dialog?.message(text = text) }

    /** Shows the dialog; on confirm, [onConfirm] runs first, then the [showLoading] action. */
    fun showWithData(onConfirm: (ActionDialog) -> Unit = {}) = apply {
        val activity = ActivityStack.activities.lastOrNull() ?: return@apply
        dialog = MaterialDialog(activity).show {
            title(text = title)
            message(text = message)
            input(hint = hint, allowEmpty = false, waitForPositiveButton = true) { _, text ->
                inputText = text.toString()
                onConfirm(this@ActionDialog)
                action(this@ActionDialog)
            }
            getInputField().filters = arrayOf(InputFilter { source, start, end, _, _, _ ->
                val kept = source.subSequence(start, end).filterNot { blackList.contains(it) }
                if (kept.length == end - start) null else kept
            })
            positiveButton(text = "确定")
            negativeButton(text = "取消")
        }
    }
}
