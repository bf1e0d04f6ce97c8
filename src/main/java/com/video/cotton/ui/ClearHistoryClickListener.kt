/*
 * Builds and shows a confirm popup, in the activity's current AppCompat context, when the history
 * row's clear icon is clicked. Confirming is handled by a SearchHistoryConfirmListener tied to the
 * search activity.
 */
package com.video.cotton.ui

import android.view.View
import com.lxj.xpopup.core.PopupInfo
import com.lxj.xpopup.impl.ConfirmPopupView
import app.ui.listeners.SearchHistoryConfirmListener

class ClearHistoryClickListener(private val activity: SearchActivity) : Function1<View, Unit> {
    override fun invoke(view: View) {
        val context = activity.getCurrentAppCompatActivity()
        val popupInfo = PopupInfo()
        val confirmListener = SearchHistoryConfirmListener(activity)
        val popupView = ConfirmPopupView(context)
        // Title and empty content, no hint, default button texts, only a confirm listener
        popupView.g = "是否清空搜索记录"
        popupView.h = ""
        popupView.i = null
        popupView.j = null
        popupView.k = null
        popupView.a = null
        popupView.b = confirmListener
        popupView.o = false
        // Each click creates a new popup view and a new PopupInfo, so nothing is shared between
        // showings.
        popupView.popupInfo = popupInfo
        popupView.show()
    }
}
