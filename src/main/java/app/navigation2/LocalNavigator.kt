/*
 * Starts LocalActivity from the callback's context, but only when a callback is present and
 * isLocal is true.
 */
package app.navigation2

import callbacks.NovelActivityCallback
import com.video.cotton.ui.novel.local.LocalActivity
import intents.IntentExtras

interface LocalNavigator {
    fun openLocalActivity(list: List<*>, isLocal: Boolean, context: NovelActivityCallback?) {
        val ctx = context ?: return
        if (isLocal) {
            IntentExtras.start<LocalActivity>(ctx.context)
        }
    }
}
