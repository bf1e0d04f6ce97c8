/*
 * On confirm, deletes all stored DBHistory records, resets searchPushLoadData, and removes the
 * first hot-list entry before rebinding.
 */
package app.ui.listeners

import app.cotton.storage.LocalDataStore
import recycler.setData
import com.video.cotton.bean.DBHistory
import com.video.cotton.ui.SearchActivity
import com.lxj.xpopup.interfaces.OnConfirmListener as ConfirmCallback

class SearchHistoryConfirmListener(
    private val activity: SearchActivity
) : ConfirmCallback {

    override fun onConfirm() {
        LocalDataStore.boxStore!!.boxFor(DBHistory::class.java).removeAll()
        activity.searchPushLoadData = false
        // A list of one or zero items is left as is and not rebound.
        if (activity.dataList.size > 1) {
            activity.dataList.removeAt(0)
            activity.binding.recyclerHot.setData(activity.dataList)
        }
    }
}
