package app.logging

import android.util.Log

/** The monitor's debug log, one for the process. */
class Logger2 private constructor() {
    fun log(msg: String) {
        Log.d("Monitor", msg)
    }

    companion object {
        private val instance = Logger2()

        @JvmStatic
        fun get(): Logger2 = instance
    }
}
