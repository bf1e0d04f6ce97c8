/*
 * Property delegate that creates its value lazily under a lock: getValue runs the initializer
 * while the stored value is null, and setValue replaces it. Because null means unset, a null
 * initializer result or setting null makes the next read run the initializer again.
 */
package app.delegate

import app.type.Converter
import kotlin.reflect.KProperty

class SynchronizedProperty(
    private val initializer: (Any?, KProperty<*>) -> Any?
) : Converter<Any?, Any?> {

    @Volatile
    private var value: Any? = null

    override operator fun getValue(thisRef: Any?, property: KProperty<*>): Any? {
        return synchronized(this) {
            if (value == null) {
                value = initializer(thisRef, property)
            }
            value
        }
    }

    override operator fun setValue(thisRef: Any?, property: KProperty<*>, newValue: Any?) {
        synchronized(this) {
            value = newValue
        }
    }
}
