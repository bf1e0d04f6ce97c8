/*
 * Forwards key-value pairs to IntentExtras, either as fragment arguments or as intent extras, and
 * returns the result so calls can be chained.
 */
package extras

import android.content.Intent
import androidx.fragment.app.Fragment
import intents.IntentExtras

fun <T : Fragment> T.withArguments(vararg pairs: Pair<String, Any?>): T = IntentExtras.withArguments(this, *pairs)

/**
 * The JVM name keeps this from clashing with the extension above, which compiles to the same
 * static signature.
 */
@JvmName("withArgumentsOf")
fun <T : Fragment> withArguments(fragment: T, vararg pairs: Pair<String, Any?>): T =
    IntentExtras.withArguments(fragment, *pairs)

fun <T : Fragment> T.putExtras(vararg pairs: Pair<String, Any?>): T = IntentExtras.withArguments(this, *pairs)

fun Intent.putExtras(vararg pairs: Pair<String, Any?>): Intent = IntentExtras.putExtras(this, *pairs)
