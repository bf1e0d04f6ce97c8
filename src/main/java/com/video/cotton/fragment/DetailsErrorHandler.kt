/*
 * Catch handler for the details load; only an exception whose message equals the fixed not-found
 * text opens a confirm dialog naming the fragment's title, using the fragment's confirm and cancel
 * listeners.
 */
package com.video.cotton.fragment

import com.drake.net.scope.AndroidScope
import com.lxj.xpopup.XPopup
import app.listeners.ConfirmFragmentListener
import app.listeners.FragmentCancelListener

class DetailsErrorHandler(private val fragment: DetailsFragment) : (AndroidScope, Throwable) -> Unit {
    /**
     * The throwable's message is read into a local value before it is compared.
     */
    override fun invoke(p1: AndroidScope, p2: Throwable) {
        val errorMessage = p2.message
        // This is an exact string match, so any other failure causes no reaction here.
        if (errorMessage == "视频不存在") {
            XPopup.Builder(fragment.requireContext()).asConfirm(
                "提示", "视频《${fragment.title}》不存在，是否去搜索",
                "否", "去搜索", ConfirmFragmentListener(fragment),
                FragmentCancelListener(fragment), false
            ).show()
        }
    }
}
