/*
 * SDK callback for clearing watch records: on success it calls D on the record screen's
 * refreshLayout and ignores the returned list; on error it passes a fixed message string to b.
 */
package app.data.callback

import com.bytedance.sdk.djx.IDJXService
import com.bytedance.sdk.djx.model.DJXDrama
import com.bytedance.sdk.djx.model.DJXError
import com.bytedance.sdk.djx.model.DJXOthers
import com.drake.tooltip.b
import com.video.cotton.databinding.ActivityRecordBinding
import com.video.cotton.ui.shortv.ShortRecordActivity

class RecordClearCallback(private val activity: ShortRecordActivity) :
    IDJXService.IDJXCallback<List<DJXDrama>> {

    override fun onSuccess(any: List<DJXDrama>?, others: DJXOthers?) {
        (activity.binding as ActivityRecordBinding).run {
            // Runs on every success, even when the list is null or empty.
            refreshLayout.D()
        }
    }

    override fun onError(error: DJXError) {
        "清除失败".b()
    }

}
