/*
 * A bottom popup lets the user type a reply and posts it, with gid, to the refeedback endpoint.
 * Tapping send reads the input, and sendComment turns away blank text before showing a progress
 * dialog the user cannot dismiss. After a successful post the typed text goes to callback. Success
 * or failure, the finally step closes both the progress dialog and this popup.
 */
package com.video.cotton.weight

import android.annotation.SuppressLint
import android.content.Context
import click.throttleClick
import com.drake.logcat.LogCat
import com.drake.net.Post
import com.drake.net.utils.g
import com.drake.tooltip.b
import com.drake.tooltip.dialog.BubbleDialog
import com.lxj.xpopup.core.BottomPopupView
import com.video.cotton.bean.EmptyBean
import com.video.cotton.databinding.PopupEditCommentBinding
import com.video.cotton.model.Api
import com.ybioqcn.nkg.R

@SuppressLint("ViewConstructor")
class LiuYanPopup(context: Context, private val gid: String, private val callback: (String) -> Unit) : BottomPopupView(context) {
    override fun getImplLayoutId(): Int {
        return R.layout.popup_edit_comment
    }

    /**
     * Built lazily on the first send, then reused for every later send.
     */
    private val bubbleDialog by lazy {
        BubbleDialog(context, "回复中...")
    }

    override fun onCreate() {
        super.onCreate()
        val binding = PopupEditCommentBinding.bind(getPopupImplView())

        binding.tvSend.throttleClick {
            // If the input text is null, nothing is sent.
            binding.commentInput.text?.let { sendComment(it.toString()) }
        }
    }

    private fun sendComment(comment: String) {
        // Input such as "  " trims to empty and is turned away, but non-blank input is posted
        // untrimmed.
        if (comment.trim().isEmpty()) {
            b("请输入回复内容")
            return
        }

        bubbleDialog.setCancelable(false)
        bubbleDialog.setCanceledOnTouchOutside(false)
        bubbleDialog.show()

        g {
            Post<EmptyBean>("${Api.baseUrl}/api/feedback/refeedback") {
                param("gbook_gid", gid)
                param("gbook_content", comment)
            }.await()
            // Reached only when await returns without throwing, so a failed post never calls
            // callback.
            callback(comment)

            b("回复成功")
        }.catch { error ->
            LogCat.c(error.message.toString())
            b("回复失败")
        }.finally {
            bubbleDialog.dismiss()
            dismiss()
        }
    }
}
