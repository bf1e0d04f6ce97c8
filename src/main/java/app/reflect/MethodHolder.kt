/*
 * Holds a shared all-null method set and a mutable current set, each of which groups three
 * nullable reflective methods.
 */
package app.reflect

import java.lang.reflect.Method

object MethodHolder {
    @JvmField
    val EMPTY = MethodSet(null, null, null)

    // Not set until assigned elsewhere.
    @JvmField
    var current: MethodSet? = null

    class MethodSet(
        @JvmField val getter: Method?,
        @JvmField val setter: Method?,
        @JvmField val obfuscated: Method?
    )
}
