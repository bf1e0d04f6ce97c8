/*
 * Bottom popup that posts the typed comment for the given id to the publish endpoint and passes
 * the text to the callback. Clicking send in onCreate calls sendComment, which shows a blocking
 * progress bubble and closes both it and the popup once the request ends.
 */
package com.video.cotton.weight

import android.annotation.SuppressLint
import android.content.Context
import click.throttleClick
import com.drake.logcat.LogCat
import com.drake.net.Post
import com.drake.net.exception.ResponseException
import com.drake.net.utils.b
import com.drake.tooltip.b as toast
import com.drake.tooltip.dialog.BubbleDialog
import com.lxj.xpopup.core.BottomPopupView
import com.video.cotton.bean.EmptyBean
import com.video.cotton.databinding.PopupEditCommentBinding
import com.video.cotton.model.Api
import com.ybioqcn.nkg.R

@SuppressLint("ViewConstructor")
class EditCommentPopup(
    context: Context,
    private val id: String,
    private val callback: (String) -> Unit
) : BottomPopupView(context) {

    /**
     * Created on the first send and reused by later sends.
     */
    private val bubbleDialog: BubbleDialog by lazy {
        BubbleDialog(context, "评论中...", 4)
    }

    override fun onCreate() {
        super.onCreate()
        val view = PopupEditCommentBinding.bind(getPopupImplView())
        view.tvSend.throttleClick {
            // Null text skips sending; blank text is rejected inside sendComment.
            view.commentInput.text?.toString()?.let { it1 -> sendComment(it1) }
        }
    }

    override fun getImplLayoutId(): Int {
        return R.layout.popup_edit_comment
    }

    private fun sendComment(comment: String) {
        // 检查评论是否为空
        if (comment.trim().isEmpty()) {
            toast("请输入评论内容")
            return
        }

        bubbleDialog.apply {
            // Blocks dismissal so the user cannot leave while the request is pending.
            setCancelable(false)
            setCanceledOnTouchOutside(false)
        }.show()

        // 在 IO 线程中执行网络请求
        b.g(this) {
            // 构建请求 URL
            Post<EmptyBean>(Api.baseUrl + "/api/comment/publish") {
                param("vod_id", id)
                param("pid", "")
                param("content", comment) // 评论内容
            }.await()

            // 直接调用 callback
            callback(comment) // 直接将评论内容传回

            toast("评论成功")

        }.catch { e ->
            LogCat.c(e.message.toString())

            // A ResponseException shows its own message; other failures fall back to the generic
            // text.
            toast((e as? ResponseException)?.message ?: "评论失败")

        }.finally { _ ->
            bubbleDialog.dismiss()
            // Runs after success or failure, so the popup closes either way.
            this@EditCommentPopup.dismiss()
        }
    }
}
