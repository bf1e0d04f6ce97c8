/*
 * On confirm, calls w on the adapter, then b on the bubble dialog with a progress text, and then
 * passes the collected entries to tbRecord.
 */
package com.video.cotton.ui

import com.drake.brv.BindingAdapter
import com.video.cotton.bean.DBCollectData

import com.lxj.xpopup.interfaces.OnConfirmListener as ConfirmCallback

class CollectSyncConfirmListener(val adapter: BindingAdapter, val activity:CollectActivity, val models:List<DBCollectData>):ConfirmCallback {

    override fun onConfirm() {
        adapter.w()
        activity.bubbleDialog.b("同步中...")
        activity.tbRecord(models)
    }
}
