// Stand-in for the toast functions of com.drake.tooltip (Tooltip library, not served): real android.widget.Toast.
@file:JvmName("TooltipToast")

package com.drake.tooltip

import android.annotation.SuppressLint
import android.app.Application
import android.content.Context
import android.os.Handler
import android.os.Looper
import android.widget.Toast

private val mainHandler by lazy { Handler(Looper.getMainLooper()) }

private var lastToast: Toast? = null

/** The running application, as the framework reports it. */
@SuppressLint("PrivateApi")
internal fun currentApplication(): Application =
    Class.forName("android.app.ActivityThread").getMethod("currentApplication").invoke(null) as Application

/** Shows [msg] as a short toast, replacing the one still on screen; callable from any thread. */
fun toast(msg: CharSequence?, context: Context? = null) {
    if (msg.isNullOrEmpty()) return
    val show = Runnable {
        lastToast?.cancel()
        lastToast = Toast.makeText((context ?: currentApplication()).applicationContext, msg, Toast.LENGTH_SHORT)
            .also { it.show() }
    }
    if (Looper.myLooper() == Looper.getMainLooper()) show.run() else mainHandler.post(show)
}

fun Context.toast(msg: CharSequence?) = toast(msg, this)

/** Short name of [toast]. */
fun b(msg: CharSequence?) = toast(msg)

@JvmName("bReceiver")
fun CharSequence?.b() = toast(this)
