/*
 * Runs when the user confirms clearing search history: every stored history record is removed from
 * the object box, the activity's showHistory flag is turned off, and the history entry at the head
 * of the hot list is dropped and the recycler rebound.
 */
package app.data.callback

import app.cotton.storage.LocalDataStore
import com.video.cotton.bean.DBHistory
import com.video.cotton.bean.HistoryData
import com.video.cotton.databinding.ActivitySearchBinding
import com.video.cotton.ui.shortv.ShortSearchActivity
import com.lxj.xpopup.interfaces.OnConfirmListener as ConfirmCallback
import recycler.setData

class HistoryClearListener internal constructor(private val activity: ShortSearchActivity) :
    ConfirmCallback {

    override fun onConfirm() {
        // The !! throws if the box store has not been opened yet.
        LocalDataStore.boxStore!!.boxFor(DBHistory::class.java).run {
            removeAll()
            activity.showHistory = false
            // When the history entry leads the list it is removed and the list is rebound.
            if (activity.hotHistory.firstOrNull() is HistoryData) {
                // Only index 0 is checked and removed, so a history entry elsewhere in the list
                // would stay.
                activity.hotHistory.removeAt(0)
                (activity.binding as ActivitySearchBinding).recyclerHot.setData(activity.hotHistory)
            }
        }
    }

}
