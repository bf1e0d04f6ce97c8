// Stand-in for the thread helpers of com.drake.net.utils (Net library, not served). The object
// `SuspendKt` holds withIO (b) and withMain (c) under the short names its callers use.
@file:JvmName("SuspendUtils")

package com.drake.net.utils

import android.os.Handler
import android.os.Looper
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun <T> withIO(block: suspend CoroutineScope.() -> T): T = withContext(Dispatchers.IO, block)

suspend fun <T> withMain(block: suspend CoroutineScope.() -> T): T = withContext(Dispatchers.Main, block)

object SuspendKt {
    @JvmStatic
    suspend fun <T> b(block: suspend CoroutineScope.() -> T): T = withIO(block)

    @JvmStatic
    suspend fun <T> c(block: suspend CoroutineScope.() -> T): T = withMain(block)
}

/** [withMain], under its short name. */
suspend fun <T> a(block: suspend CoroutineScope.() -> T): T = withMain(block)

/** Runs [block] on the main thread: at once when already there, else posted. */
fun runMain(block: () -> Unit) {
    if (Looper.myLooper() == Looper.getMainLooper()) block() else Handler(Looper.getMainLooper()).post(block)
}

/** [runMain], under its short name. */
fun c(block: () -> Unit) = runMain(block)
