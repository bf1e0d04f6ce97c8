/*
 * Looks up the delegated property's name in the fragment's arguments via getSerializable and casts
 * the result to String; a null fragment, absent key or other type gives the fixed fallback.
 */
package com.video.cotton.fragment

import android.os.Parcelable
import androidx.fragment.app.Fragment
import kotlin.reflect.KProperty

class DetailsArgString2 : (Fragment?, KProperty<*>) -> String {
    override fun invoke(p1: Fragment?, p2: KProperty<*>): String {
        val name = p2.name
        @Suppress("unchecked_cast", "deprecation")
        return (if (Parcelable::class.java.isAssignableFrom(String::class.java)) {
            p1?.arguments?.getParcelable<Parcelable?>(name)
        } else p1?.arguments?.getSerializable(name)) as? String ?: ""
    }
}
