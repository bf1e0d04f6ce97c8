package com.video.cotton.ui

import com.drake.brv.BindingAdapter
import com.drake.net.utils.b

import com.lxj.xpopup.interfaces.OnConfirmListener as ConfirmCallback

class CollectSyncConfirmListener(val adapter: BindingAdapter, val activity:CollectActivity, val models:MutableList<Any>):ConfirmCallback {

    /**
     * The models list is handed to the sync block after the adapter call and the progress text.
     */
    override fun onConfirm() {
        adapter.w()
        activity.bubbleDialog.b("同步中...")
        val scope = b.e(activity, activity.bubbleDialog, CollectTbRecord1(models, null), 6)
        scope.c(CollectTbRecord2())
        // CollectTbRecord3 is attached to the scope returned above.
        scope.b_3 = CollectTbRecord3(activity = activity)
    }
}
