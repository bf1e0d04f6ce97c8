// Stand-in for com.drake.serialize.serialize.delegate.SerializeLiveDataDelegate (Serialize library, not served):
// a MutableLiveData property whose value is read from and written back to MMKV.
package com.drake.serialize.serialize.delegate

import androidx.lifecycle.MutableLiveData
import com.drake.serialize.serialize.readSerial
import com.drake.serialize.serialize.serialKey
import com.drake.serialize.serialize.writeSerial
import com.tencent.mmkv.MMKV
import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty
import kotlin.reflect.jvm.jvmErasure

class SerializeLiveDataDelegate<V>(
    private val default: V? = null,
    private val name: String? = null,
    private val kv: MMKV? = null,
) : ReadOnlyProperty<Any, MutableLiveData<V>> {

    lateinit var thisRef: Any
    private var liveData: MutableLiveData<V>? = null

    override fun getValue(thisRef: Any, property: KProperty<*>): MutableLiveData<V> {
        liveData?.let { return it }
        this.thisRef = thisRef
        val store = kv ?: MMKV.defaultMMKV()
        val key = serialKey(thisRef, property, name)
        val type = property.returnType.arguments.firstOrNull()?.type?.jvmErasure ?: Any::class
        return MutableLiveData<V>(readSerial(store, key, type, default)).also { data ->
            data.observeForever { writeSerial(store, key, it) }
            liveData = data
        }
    }
}
