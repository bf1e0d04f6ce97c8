/*
 * Extension functions that start activity T from a context or from a fragment's context, with
 * name/value pairs as extras, through IntentExtras.start.
 */
package intent

import android.app.Activity
import android.content.Context
import androidx.fragment.app.Fragment
import intents.IntentExtras

inline fun <reified T : Activity> Context.startActivity(vararg pairs: Pair<String, Any?>) =
    IntentExtras.start<T>(this, *pairs)

inline fun <reified T : Activity> Fragment.startActivity(vararg pairs: Pair<String, Any?>) =
    IntentExtras.start<T>(requireContext(), *pairs)
