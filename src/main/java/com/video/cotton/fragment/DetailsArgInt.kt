/*
 * Reads an Int fragment argument named after the delegated property, returning default when the
 * fragment, arguments or key are missing or the value is not an Int.
 */
package com.video.cotton.fragment

import android.os.Parcelable
import androidx.fragment.app.Fragment
import kotlin.reflect.KProperty

class DetailsArgInt(private val default: Int) : (Fragment?, KProperty<*>) -> Int {
    override fun invoke(p1: Fragment?, p2: KProperty<*>): Int {
        val name = p2.name
        @Suppress("unchecked_cast", "deprecation")
        return (if (Parcelable::class.java.isAssignableFrom(Integer::class.java)) {
            p1?.arguments?.getParcelable<Parcelable?>(name)
        } else p1?.arguments?.getSerializable(name)) as? Int ?: default
    }

}
