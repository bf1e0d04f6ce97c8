package app.video

import com.ss.ttvideoengine.TTVideoEnginePool
import com.video.cotton.bean.DBDownVideo
import com.video.cotton.model.DownLoadUtils

/**
 * Runs one action chosen by kind: 0 invokes payload as a lambda, 2 starts an async core-engine and
 * codec release on a TTVideoEnginePool, and any other value stores a DBDownVideo in
 * DownLoadUtils.taskLiveData.
 */
class DispatchRunnable(val payload: Any?, val kind: Int) : Runnable {
    override fun run() {
        // A payload whose type does not match its kind fails at the cast when run executes.
        when (kind) {
            0 -> {
                (payload as () -> Unit).invoke()
            }

            2 -> {
                (payload as TTVideoEnginePool).doReleaseCoreEnginesAndCodecAsync()
            }

            else -> {
                DownLoadUtils.taskLiveData.value = payload as DBDownVideo
            }
        }
    }
}
