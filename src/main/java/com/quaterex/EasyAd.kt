package com.quaterex

import android.app.Application
import npdcc0.DtcLoader
import npdcc0.hidden.Hidden0
import kotlin.properties.ReadWriteProperty

object EasyAd {
    // Property delegate; assigned by the native class initializer.
    @JvmField
    val flagDelegate: ReadWriteProperty<Any, Any?>? = null

    init {
        // Natives are registered first so they exist before the hidden initializer runs on this
        // class.
        DtcLoader.registerNativesForClass(0, EasyAd::class.java)
        Hidden0.special_clinit_0_00(EasyAd::class.java)
    }

    external fun a(application: Application, value: String)

    external fun b(): Boolean

    // The callers reach this object as EasyAd.a and EasyAd.instance, and b() as isInitialized().
    val a: EasyAd get() = this

    val instance: EasyAd get() = this

    fun isInitialized() = b()
}
