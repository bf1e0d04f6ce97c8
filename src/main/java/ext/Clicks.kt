package ext

import android.view.View
import click.throttleClick

/** Throttled clicks on this view; [block] gets the view with its own type. */
@Suppress("UNCHECKED_CAST")
fun <T : View> T.clicks(block: (T) -> Unit) = throttleClick { block(it as T) }
