package app.type

import kotlin.reflect.KProperty

/**
 * A read-write property delegate: the value of a property of a T, as a V.
 */
interface Converter<T, V> {
    operator fun getValue(thisRef: T, property: KProperty<*>): V

    operator fun setValue(thisRef: T, property: KProperty<*>, value: V)
}
