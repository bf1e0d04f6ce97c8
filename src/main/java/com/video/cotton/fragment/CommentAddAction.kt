/*
 * Appends a locally made comment to the details list, stamped with the current time as yyyy-MM-dd
 * HH:mm:ss and the fixed guest user name, without waiting for any server reply.
 */
package com.video.cotton.fragment

import com.drake.brv.utils.bindingAdapter
import com.video.cotton.bean.Comment
import com.video.cotton.databinding.FragmentDetailsBinding
import java.text.SimpleDateFormat
import java.util.Locale

internal class CommentAddAction(private val binding: FragmentDetailsBinding) : (String) -> Unit {

    override fun invoke(content: String) {
        SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).format(System.currentTimeMillis()).run {
            ArrayList<Comment>().apply {
                add(Comment(content = content, createtime = this@run, user_name = "游客"))
                // addModels takes a list, so the single comment is wrapped in a one-element
                // ArrayList, and this@run is the formatted time string.
                binding.playerRecycler.bindingAdapter.addModels(this@apply)
            }
        }
    }

}
