// Stand-in for com.drake.logcat.LogCat (LogCat library, not served): writes to android.util.Log.
package com.drake.logcat

import android.util.Log

object LogCat {

    @JvmStatic
    var tag: String = "LogCat"

    @JvmStatic
    var enabled: Boolean = true

    private fun log(priority: Int, tag: String, msg: Any?, tr: Throwable?) {
        if (!enabled) return
        val text = msg.toString() + if (tr != null) "\n" + Log.getStackTraceString(tr) else ""
        Log.println(priority, tag, text)
    }

    /** Info. */
    @JvmStatic
    fun a(msg: Any?) = log(Log.INFO, tag, msg, null)

    @JvmStatic
    @JvmOverloads
    fun a(tag: String, msg: Any?, tr: Throwable? = null) = log(Log.INFO, tag, msg, tr)

    /** Verbose. */
    @JvmStatic
    fun b(msg: Any?) = log(Log.VERBOSE, tag, msg, null)

    @JvmStatic
    @JvmOverloads
    fun b(tag: String, msg: Any?, tr: Throwable? = null) = log(Log.VERBOSE, tag, msg, tr)

    /** Debug. */
    @JvmStatic
    fun c(msg: Any?) = log(Log.DEBUG, tag, msg, null)

    @JvmStatic
    @JvmOverloads
    fun c(tag: String, msg: Any?, tr: Throwable? = null) = log(Log.DEBUG, tag, msg, tr)

    /** Error. */
    @JvmStatic
    fun e(msg: Any?) = log(Log.ERROR, tag, msg, null)

    @JvmStatic
    @JvmOverloads
    fun e(tag: String, msg: Any?, tr: Throwable? = null) = log(Log.ERROR, tag, msg, tr)
}
