/*
 * start builds an explicit intent for T, copies the pairs in through putExtras and launches it,
 * adding FLAG_ACTIVITY_NEW_TASK when the context is not an activity. putAll, fillArguments,
 * putParams and putIntentExtras all forward to putExtras. withArguments merges pairs into a
 * fragment's existing arguments instead of replacing them.
 */
package intents

import android.app.Activity
import android.content.Context
import android.content.Intent
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment

/** Puts name/value pairs into intents and fragment arguments, and starts activities with them. */
object IntentExtras {

    inline fun <reified T : Activity> start(context: Context, vararg pairs: Pair<String, Any?>) {
        val intent = putExtras(Intent(context, T::class.java), *pairs)
        // Android does not start an activity from a non-activity context, such as the application,
        // unless the intent asks for a new task.
        if (context !is Activity) addNewTaskFlag(intent)
        context.startActivity(intent)
    }

    fun putExtras(intent: Intent, vararg pairs: Pair<String, Any?>): Intent = intent.putExtras(bundleOf(*pairs))

    fun putAll(intent: Intent, vararg pairs: Pair<String, Any?>) = putExtras(intent, *pairs)

    fun fillArguments(intent: Intent, vararg pairs: Pair<String, Any?>) = putExtras(intent, *pairs)

    fun putParams(intent: Intent, vararg pairs: Pair<String, Any?>) = putExtras(intent, *pairs)

    fun putIntentExtras(intent: Intent, vararg pairs: Pair<String, Any?>) = putExtras(intent, *pairs)

    fun addNewTaskFlag(intent: Intent): Intent = intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)

    fun <T : Fragment> withArguments(fragment: T, vararg pairs: Pair<String, Any?>): T {
        // Earlier arguments stay: a pair with an existing key overwrites that key, and other keys
        // are kept.
        val arguments = fragment.arguments ?: bundleOf()
        arguments.putAll(bundleOf(*pairs))
        fragment.arguments = arguments
        return fragment
    }
}
