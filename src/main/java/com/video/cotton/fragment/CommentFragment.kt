/*
 * Shows a video's comment list, with a locally built notice first, then the comments fetched from
 * the server, plus a popup that appends a new comment locally. Every path writes to the shared
 * comments list and then reassigns it to the adapter's models. initView clears the list, adds the
 * notice, and starts the load; its finally block refreshes the header count and the rows whether
 * the request succeeded or failed.
 */
package com.video.cotton.fragment

import android.text.style.AbsoluteSizeSpan
import com.drake.serialize.intent.bundle
import click.throttleClick
import util.HashUtils.hash as md5
import com.core.engine.base.BaseFragment
import com.drake.brv.utils.divider
import com.drake.brv.utils.linear
import com.drake.brv.utils.models
import com.drake.brv.utils.setup
import com.drake.net.Get
import com.drake.net.cache.CacheMode
import com.drake.net.utils.scopeLife
import com.drake.spannable.addSpan
import com.drake.spannable.span.ColorSpan
import com.lxj.xpopup.XPopup
import com.video.cotton.R
import com.video.cotton.bean.Comment
import com.video.cotton.bean.CommentList
import com.video.cotton.databinding.FragmentCommentBinding
import com.video.cotton.model.Api
import com.video.cotton.weight.EditCommentPopup
import java.text.SimpleDateFormat
import java.util.Locale

class CommentFragment : BaseFragment<FragmentCommentBinding>(R.layout.fragment_comment) {

    /**
     * Backing list for the adapter; both the load and the popup callback append to it.
     */
    private val comments = ArrayList<Comment>()
    /**
     * Read from the fragment arguments, falling back to the given default when absent.
     */
    private var videoId: String by bundle("")

    override fun initView() {
        binding.commentList.apply {
            linear()
            divider {
                c()
                f(1)
            }
            setup {
                addType<Comment>(R.layout.item_comment)
            }
        }

        binding.commentLayout.throttleClick {
            XPopup.Builder(requireContext()).apply {
                isDestroyOnDismiss(true)
            }.asCustom(
                EditCommentPopup(
                    requireContext(),
                    videoId
                ) {
                    // Stamps the new comment with the current local time in the same pattern as
                    // the notice.
                    val ft = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).format(
                        System.currentTimeMillis()
                    )
                    comments.add(
                        Comment(
                            content = it,
                            createtime = ft,
                            user_name = "游客"
                        )
                    )
                    // The comment is added to the local list here, and the rows are refreshed by
                    // reassigning models.
                    binding.commentList.models = comments
                }
            ).show()
        }

        // Clearing first keeps a repeated initView from stacking a second notice or duplicate
        // rows.
        comments.clear()

        // The system notice is always listed first, before the loaded comments
        val format = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).format(
            System.currentTimeMillis()
        )
        val p1 = "如遇APP播放卡顿、数据缺失问题可尝试退出APP重新进入或尝试切换播放源，无法解决请留言，我们会第一时间处理。最新版本请点击下载："
        val p2 = "\n我的邀请码:"
        comments.add(
            Comment(
                content = "$p1${Api.shareUrl2}$p2${Api.shareCode2}",
                createtime = format,
                user_name = "系统公告"
            )
        )

        scopeLife {
            val list = Get<CommentList>("${Api.baseUrl}/api/comment/list") {
                // Tries the network first and falls back to the cached response if the request
                // fails.
                setCacheMode(CacheMode.REQUEST_THEN_READ)
                // The cache key is hashed from id and the page number, so each id and page has its
                // own cache entry.
                setCacheKey(md5("$id-1"))
                param("id", id)
                param("page", 1)
            }.await()
            comments.addAll(list)
        }.finally {
            binding.commentTextView.text = "全部影评".addSpan(
                "(${comments.size})",
                arrayOf(ColorSpan(), AbsoluteSizeSpan(12, true))
            )
            binding.commentList.models = comments
        }
    }

}
