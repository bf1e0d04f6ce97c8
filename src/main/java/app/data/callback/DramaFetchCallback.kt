/*
 * Turns a list-shaped SDK drama callback into a single-drama consumer, where only the first drama
 * of a non-empty result reaches onResult and errors pass a fixed message string to b.
 */
package app.data.callback

import com.bytedance.sdk.djx.IDJXService
import com.bytedance.sdk.djx.model.DJXDrama
import com.bytedance.sdk.djx.model.DJXError
import com.bytedance.sdk.djx.model.DJXOthers
import com.drake.tooltip.b

class DramaFetchCallback(private val onResult: (DJXDrama) -> Unit) :
    IDJXService.IDJXCallback<List<DJXDrama>> {
    override fun onSuccess(any: List<DJXDrama>?, others: DJXOthers?) {
        // A null or empty list invokes nothing, so the caller gets no signal in that case.
        any?.takeIf { it.isNotEmpty() }?.firstOrNull()?.let { onResult(it) }
    }

    override fun onError(error: DJXError) {
        "请求失败".b()
    }
}
