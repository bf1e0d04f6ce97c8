/*
 * Gives a read-write property delegate whose initializer runs on the first read, and only if no
 * write came first.
 */
package delegate

import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

/** A property computed by [init] from its owner on first read, and writable afterwards. */
fun <A : Any, T> lazyField(init: (A?, KProperty<*>) -> T): ReadWriteProperty<A, T> = LazyField(init)

private class LazyField<A : Any, T>(private val init: (A?, KProperty<*>) -> T) : ReadWriteProperty<A, T> {
    // The value and whether it is set are tracked apart, so a null from init or from a write is
    // kept and not computed again.
    private var ready = false
    private var value: T? = null

    @Suppress("UNCHECKED_CAST")
    override fun getValue(thisRef: A, property: KProperty<*>): T {
        if (!ready) {
            value = init(thisRef, property)
            ready = true
        }
        return value as T
    }

    override fun setValue(thisRef: A, property: KProperty<*>, value: T) {
        this.value = value
        ready = true
    }
}
