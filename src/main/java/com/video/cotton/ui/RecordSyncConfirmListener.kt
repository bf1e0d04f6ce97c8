package com.video.cotton.ui

import com.drake.brv.BindingAdapter
import com.drake.net.utils.b

import com.lxj.xpopup.interfaces.OnConfirmListener as ConfirmCallback

class RecordSyncConfirmListener(val adapter:BindingAdapter, val activity:RecordActivity, val models:MutableList<Any>):ConfirmCallback {

    /**
     * The models list is handed to the sync block after the adapter call and the progress text.
     */
    override fun onConfirm() {
        adapter.w()
        activity.bubbleDialog.b("同步中...")
        val scope = b.e(activity, activity.bubbleDialog, RecordTbRecord1(models, null), 6)
        scope.c(RecordTbRecord2())
        // RecordTbRecord3 is attached to the scope returned above.
        scope.b_3 = RecordTbRecord3(activity = activity)
    }
}
