/*
 * Creates four ThreadLocal instances in a local array when the object first loads.
 */
package app.time.duration

internal object ThreadLocalPool {
    val DEFAULT_SLOT = 0


    init {
        val slots = arrayOfNulls<ThreadLocal<*>>(1 shl 2)
        for (i in slots.indices) {
            slots[i] = ThreadLocal<Any>()
        }
    }
}
