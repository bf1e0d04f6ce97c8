package net.policy

import com.drake.net.exception.NetException
import net.braretro.logMessage

/**
 * What the network layer does with failures: whether a failed request is sent again, and what
 * happens to an error that no catch block of its scope took.
 */
interface ErrorPolicy {

    /** Whether a request that failed to get a response on try [attempt] (0 for the first) is sent again. */
    fun retry(error: NetException, attempt: Int): Boolean

    /** An error that reached no catch block. */
    fun onError(error: Throwable)

    /** One more try after a connection failure; errors no one caught are only logged. */
    object RetryOnceThenIgnorePolicy : ErrorPolicy {
        override fun retry(error: NetException, attempt: Int): Boolean = attempt == 0

        override fun onError(error: Throwable) {
            logMessage(error)
        }
    }
}
