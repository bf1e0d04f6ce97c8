/*
 * Shows a centered exit confirmation with the app name and a native ad. Confirming finishes every
 * activity held in ActivityStack, empties it and pushes the hosting activity back, ignoring any
 * exception. Cancelling only dismisses the popup. The ad loader is built from a soft reference to
 * the hosting activity, captured on the first onCreate.
 */
package com.video.cotton.weight

import app.ads.AdLoader
import android.app.Activity
import android.content.Context
import click.throttleClick
import com.lxj.xpopup.core.CenterPopupView
import com.video.cotton.databinding.PopupExitBinding
import com.video.cotton.model.Api
import com.ybioqcn.nkg.R
import java.lang.ref.SoftReference
import stack.ActivityStack

class ExitPopup(context: Context) : CenterPopupView(context) {
    private var activityRef: SoftReference<Activity>? = null
    private var adLoader: AdLoader? = null
    override fun getImplLayoutId(): Int {
        return R.layout.popup_exit
    }

    override fun onCreate() {
        super.onCreate()
        // Only the first onCreate captures the activity; later calls reuse the same reference.
        if (activityRef == null) {
            activityRef = SoftReference(activity)
        }
        val binding = PopupExitBinding.bind(popupImplView)
        binding.name = context.getResources().getString(R.string.app_name)
        binding.tvExit.throttleClick {
            try {
                for (item in ActivityStack.activities) {
                    item?.finish()
                }
                ActivityStack.activities.clear()
                // After the clear, the hosting activity is the only entry left in the stack.
                ActivityStack.push(activity)
            } catch (e: Exception) {
                // 退出时的异常直接忽略
            }
        }
        binding.tvCancel.throttleClick {
            dismiss()
        }


        val frContainer = binding.frContainer
        // adLoader stays null only when activityRef is null, and then no ad is requested.
        activityRef?.let { adLoader = AdLoader(it) }
        adLoader?.loadNativeExpress(Api.native2, frContainer, null)


    }

}
