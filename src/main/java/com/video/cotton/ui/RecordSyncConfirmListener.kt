/*
 * On confirm, calls w on the adapter, then b on the bubble dialog with a progress text, and then
 * passes the video records to tbRecord.
 */
package com.video.cotton.ui

import com.drake.brv.BindingAdapter
import com.video.cotton.bean.DBVideoData

import com.lxj.xpopup.interfaces.OnConfirmListener as ConfirmCallback

class RecordSyncConfirmListener(val adapter:BindingAdapter, val activity:RecordActivity, val models:List<DBVideoData>):ConfirmCallback {

    override fun onConfirm() {
        adapter.w()
        activity.bubbleDialog.b("同步中...")
        activity.tbRecord(models)
    }
}
