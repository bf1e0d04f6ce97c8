/*
 * Holds one fallback DlnaDeviceControl that reaches no renderer: each request calls its callback's
 * onError at once, on the caller's thread, with the fixed NO_SERVICE text.
 */
package b5

import org.fourthline.cling.support.model.PositionInfo

object AdContainerHolder {
    private const val NO_SERVICE = "投屏服务未启动"

    /** The control used while no UPnP stack runs: it reaches no renderer, so every request fails. */
    val emptyController: DlnaDeviceControl = object : DlnaDeviceControl {
        override fun setUri(url: String, title: String, callback: DlnaCallback<Unit>?) {
            callback?.onError(NO_SERVICE)
        }

        override fun playFrom(callback: DlnaCallback<Unit>?) {
            callback?.onError(NO_SERVICE)
        }

        override fun pause(callback: DlnaCallback<Unit>?) {
            callback?.onError(NO_SERVICE)
        }

        override fun stop(callback: DlnaCallback<Unit>?) {
            callback?.onError(NO_SERVICE)
        }

        override fun seekTo(positionMs: Int, callback: DlnaCallback<Unit>?) {
            callback?.onError(NO_SERVICE)
        }

        override fun setMute(mute: Boolean, callback: DlnaCallback<Unit>?) {
            callback?.onError(NO_SERVICE)
        }

        // Only queryPosition takes a non-null callback, so its caller always hears the error; the
        // other requests given a null callback do nothing at all.
        override fun queryPosition(callback: DlnaCallback<PositionInfo>) {
            callback.onError(NO_SERVICE)
        }
    }
}
