// Stand-in for com.drake.serialize.intent (Serialize library, not served): intent/argument extras by property name,
// starting activities with extras, and fragment arguments.
@file:JvmName("IntentsKt")

package com.drake.serialize.intent

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

private class BundleDelegate<T, V>(
    private val defValue: V?,
    private val name: String?,
    private val read: (T) -> Bundle?,
    private val write: (T, Bundle) -> Unit,
) : ReadWriteProperty<T, V> {
    @Suppress("UNCHECKED_CAST", "DEPRECATION")
    override fun getValue(thisRef: T, property: KProperty<*>): V {
        val key = name ?: property.name
        val extras = read(thisRef)
        return (if (extras != null && extras.containsKey(key)) extras.get(key) ?: defValue else defValue) as V
    }

    override fun setValue(thisRef: T, property: KProperty<*>, value: V) =
        write(thisRef, bundleOf((name ?: property.name) to value))
}

/** The extra of the activity's intent named [name], or else after the property; [defValue] when absent. */
@JvmOverloads
fun <V> Activity.bundle(defValue: V? = null, name: String? = null): ReadWriteProperty<Activity, V> =
    BundleDelegate(defValue, name, { it.intent?.extras }, { activity, extras -> activity.intent.putExtras(extras) })

/** The fragment argument named [name], or else after the property; [defValue] when absent. */
@JvmOverloads
fun <V> Fragment.bundle(defValue: V? = null, name: String? = null): ReadWriteProperty<Fragment, V> =
    BundleDelegate(defValue, name, { it.arguments }, { fragment, extras ->
        (fragment.arguments ?: Bundle().also { fragment.arguments = it }).putAll(extras)
    })

inline fun <reified A : Activity> Context.openActivity(vararg params: Pair<String, Any?>) {
    val intent = Intent(this, A::class.java).putExtras(bundleOf(*params))
    if (this !is Activity) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
    startActivity(intent)
}

inline fun <reified A : Activity> Fragment.openActivity(vararg params: Pair<String, Any?>) =
    startActivity(Intent(requireContext(), A::class.java).putExtras(bundleOf(*params)))

fun <T : Fragment> T.withArguments(vararg params: Pair<String, Any?>): T = apply {
    (arguments ?: Bundle().also { arguments = it }).putAll(bundleOf(*params))
}
