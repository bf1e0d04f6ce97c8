/*
 * Reads a String intent extra named after the delegated property from an Activity. It yields an
 * empty string when the activity, intent or extra is missing, or when the extra is not a String.
 */
package com.video.cotton.ui

import android.app.Activity
import android.os.Parcelable
import kotlin.jvm.internal.Lambda
import kotlin.reflect.KProperty

class SearchStringExtra : Lambda<String>(2), (Activity?, KProperty<*>) -> String {

    override fun invoke(
        thisRef: Activity?,
        property: KProperty<*>
    ): String =
        (if (Parcelable::class.java.isAssignableFrom(String::class.java))
            thisRef?.intent?.getParcelableExtra<Parcelable>(property.name)
        else thisRef?.intent?.getSerializableExtra(property.name)) as? String ?: ""
}
