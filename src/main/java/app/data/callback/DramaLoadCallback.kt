/*
 * Passes the first drama of a non-empty SDK load result to onResult; on error a fixed message
 * string goes to b and onResult is not called.
 */
package app.data.callback

import com.bytedance.sdk.djx.IDJXService
import com.bytedance.sdk.djx.model.DJXDrama
import com.bytedance.sdk.djx.model.DJXError
import com.bytedance.sdk.djx.model.DJXOthers
import com.drake.tooltip.b

class DramaLoadCallback(private val onResult: (DJXDrama) -> Unit) :
    IDJXService.IDJXCallback<List<DJXDrama>> {
    override fun onSuccess(any: List<DJXDrama>?, others: DJXOthers?) {
        // Null or empty results are dropped silently, and any drama after the first is ignored.
        any?.takeIf { it.isNotEmpty() }?.firstOrNull()?.let { onResult(it) }
    }

    override fun onError(error: DJXError) {
        "请求失败".b()
    }

}
