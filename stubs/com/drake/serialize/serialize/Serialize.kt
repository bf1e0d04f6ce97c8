// Stand-in for com.drake.serialize.serialize.serial (Serialize library, not served): property delegates whose
// values live in MMKV (the com.tencent.mmkv stand-in). Primitives and strings are stored as such, Parcelable
// values as parcels, other Serializable values in Java serialisation.
@file:JvmName("SerializeKt")

package com.drake.serialize.serialize

import android.os.Parcelable
import com.tencent.mmkv.MMKV
import java.io.ByteArrayInputStream
import java.io.ByteArrayOutputStream
import java.io.ObjectInputStream
import java.io.ObjectOutputStream
import java.io.Serializable
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KClass
import kotlin.reflect.KProperty
import kotlin.reflect.jvm.jvmErasure

/**
 * A property stored in [kv] (the default MMKV when null) under [name], or else under the owner's class name
 * and the property name; reads give [default] until a value is written, and writing null removes it.
 */
@JvmOverloads
fun <V> serial(default: V? = null, name: String? = null, kv: MMKV? = null): ReadWriteProperty<Any, V> =
    object : ReadWriteProperty<Any, V> {
        override fun getValue(thisRef: Any, property: KProperty<*>): V =
            readSerial(kv ?: MMKV.defaultMMKV(), serialKey(thisRef, property, name), property.returnType.jvmErasure, default)

        override fun setValue(thisRef: Any, property: KProperty<*>, value: V) =
            writeSerial(kv ?: MMKV.defaultMMKV(), serialKey(thisRef, property, name), value)
    }

internal fun serialKey(thisRef: Any, property: KProperty<*>, name: String?) =
    name ?: (thisRef.javaClass.name + "." + property.name)

@Suppress("UNCHECKED_CAST")
internal fun <V> readSerial(kv: MMKV, key: String, type: KClass<*>, default: V?): V {
    if (!kv.containsKey(key)) return default as V
    val value: Any? = when (type) {
        Boolean::class -> kv.decodeBool(key)
        Int::class -> kv.decodeInt(key)
        Long::class -> kv.decodeLong(key)
        Float::class -> kv.decodeFloat(key)
        Double::class -> kv.decodeDouble(key)
        String::class -> kv.decodeString(key)
        ByteArray::class -> kv.decodeBytes(key)
        else -> if (Parcelable::class.java.isAssignableFrom(type.java)) {
            kv.decodeParcelable(key, type.java as Class<Parcelable>)
        } else {
            kv.decodeBytes(key)?.let { ObjectInputStream(ByteArrayInputStream(it)).use { input -> input.readObject() } }
        }
    }
    return (value ?: default) as V
}

internal fun writeSerial(kv: MMKV, key: String, value: Any?) {
    when (value) {
        null -> kv.removeValueForKey(key)
        is Boolean -> kv.encode(key, value)
        is Int -> kv.encode(key, value)
        is Long -> kv.encode(key, value)
        is Float -> kv.encode(key, value)
        is Double -> kv.encode(key, value)
        is String -> kv.encode(key, value)
        is ByteArray -> kv.encode(key, value)
        is Parcelable -> kv.encode(key, value)
        is Serializable -> kv.encode(key, ByteArrayOutputStream().also { out ->
            ObjectOutputStream(out).use { it.writeObject(value) }
        }.toByteArray())
        else -> throw IllegalArgumentException("${value.javaClass.name} is neither Parcelable nor Serializable")
    }
}
