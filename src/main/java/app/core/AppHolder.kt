/*
 * Keeps the process-wide Application; it must be assigned before getContext runs, or lateinit
 * throws.
 */
package app.core

import android.app.Application
import android.content.Context

object AppHolder {
    lateinit var application: Application

    @JvmStatic
    fun getContext(): Context = application

    @JvmStatic
    fun getInstance(): AppHolder = this
}
