/*
 * Two extension functions on MMKV pick the matching typed MMKV call for a value. decode chooses
 * the reader from the class it is asked for, and encode chooses the writer from the value's
 * runtime type. Both throw IllegalArgumentException for a type MMKV has no call for.
 */
package codec

import android.os.Parcelable
import com.tencent.mmkv.MMKV

/** Reads the value of [key] as [type], or [defaultValue] when the key holds none. */
@Suppress("UNCHECKED_CAST")
fun <V> MMKV.decode(type: Class<V>, key: String, defaultValue: V): V = when (type) {
    String::class.java -> decodeString(key, defaultValue as String)
    // Both the boxed and the primitive class match, so a type given as Integer from Java and int
    // reach the same reader.
    Int::class.javaObjectType, Int::class.javaPrimitiveType -> decodeInt(key, defaultValue as Int)
    Long::class.javaObjectType, Long::class.javaPrimitiveType -> decodeLong(key, defaultValue as Long)
    Boolean::class.javaObjectType, Boolean::class.javaPrimitiveType -> decodeBool(key, defaultValue as Boolean)
    Float::class.javaObjectType, Float::class.javaPrimitiveType -> decodeFloat(key, defaultValue as Float)
    Double::class.javaObjectType, Double::class.javaPrimitiveType -> decodeDouble(key, defaultValue as Double)
    ByteArray::class.java -> decodeBytes(key, defaultValue as ByteArray)
    else -> when {
        // Parcelable and Set are matched by assignability rather than equality, so subclasses and
        // any Set implementation, such as a HashSet, take these branches.
        Parcelable::class.java.isAssignableFrom(type) ->
            decodeParcelable(key, type as Class<Parcelable>, defaultValue as Parcelable)
        // Only string sets are read; the cast is unchecked, so the element type is not verified
        // here.
        Set::class.java.isAssignableFrom(type) -> decodeStringSet(key, defaultValue as Set<String>)
        else -> throw IllegalArgumentException("MMKV cannot hold $type")
    }
} as V

/** Stores the pair's value under its key; a null value removes the key. */
@Suppress("UNCHECKED_CAST")
fun MMKV.encode(pair: Pair<String, Any?>): Boolean {
    val (key, value) = pair
    return when (value) {
        // A null value deletes the key and reports true whether or not the key existed.
        null -> {
            removeValueForKey(key)
            true
        }
        is String -> encode(key, value)
        is Int -> encode(key, value)
        is Long -> encode(key, value)
        is Boolean -> encode(key, value)
        is Float -> encode(key, value)
        is Double -> encode(key, value)
        is ByteArray -> encode(key, value)
        is Parcelable -> encode(key, value)
        is Set<*> -> encode(key, value as Set<String>)
        else -> throw IllegalArgumentException("MMKV cannot hold ${value.javaClass}")
    }
}
