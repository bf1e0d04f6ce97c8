/*
 * Decides on first access whether this session is sampled: a random session id is hashed into
 * 0..99, and sampling is on below 5, about one session in twenty.
 */
package app.sampling

import app.logging.Logger2
import java.util.UUID
import kotlin.math.abs

object MonitorSampler {

    @JvmField
    val sessionId: String = UUID.randomUUID().toString()

    @JvmField
    var samplingEnabled: Boolean = false

    init {
        // For example, a hashCode of -1234 gives -34 and then 34, so that session is not sampled.
        val hash = abs(sessionId.hashCode() % 100)
        Logger2.get().log("MonitorSampling hash $hash")
        Logger2.get().log("MonitorSampling samplingPercent $DEFAULT_SAMPLING_PERCENTAGE")

        // 计算此会话是否在采样中
        samplingEnabled = hash < DEFAULT_SAMPLING_PERCENTAGE
    }

    private const val DEFAULT_SAMPLING_PERCENTAGE = 5
}
