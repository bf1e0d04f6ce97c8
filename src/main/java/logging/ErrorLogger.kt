package logging

import android.util.Log

/** Writes caught errors to the log. */
object ErrorLogger {
    @JvmField
    val logger = Logger("ErrorLogger")

    class Logger(private val tag: String) {
        fun error(e: Throwable) {
            Log.e(tag, e.message ?: e.toString(), e)
        }
    }
}
