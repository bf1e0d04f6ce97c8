/*
 * MultiTaskRunnable is a Runnable that switches on kind across five branches, casting target and
 * arg for the branch taken. Kinds 0 and the default forward to static helpers. Kinds 1–3 call
 * methods reached through the cast objects.
 */
package app.callback

import androidx.camera.camera2.interop.Camera2CameraControl
import androidx.concurrent.futures.CallbackToFutureAdapter
import app.device.DeviceHandler
import com.ss.ttvideoengine.strategy.StrategyManager
import com.ss.ttvideoengine.strategy.preload.StrategyPreloadConfig
import org.fourthline.cling.model.meta.Device

class MultiTaskRunnable(
    @JvmField val target: Any?,
    @JvmField val arg: Any?,
    @JvmField val kind: Int
) : Runnable {
    override fun run() {
        when (kind) {
            0 -> Camera2CameraControl.a(
                target as Camera2CameraControl?,
                arg as CallbackToFutureAdapter.Completer<Void?>?
            )
            1 -> (target as DeviceHandler).apply {
                // arg is delivered as a Device to the handler's listener.
                listener.onDevice(arg as Device<*, *, *>)
            }
            2 -> (target as com.google.android.exoplayer2.audio.b.a_2).apply {
                // arg, an Exception or null, goes to h on target's b.
                b.h(arg as Exception?)
            }
            // Roles reverse here: arg receives the call, and target supplies a and b as its
            // inputs.
            3 -> (target as com.google.android.exoplayer2.drm.b.a_2).apply {
                (arg as com.google.android.exoplayer2.drm.b).D(a, b)
            }
            else -> StrategyManager.n(target as StrategyManager?, arg as StrategyPreloadConfig?)
        }
    }
}
