/*
 * Calls a(null) on the given DialogCoroutineScope whenever the dialog is cancelled.
 */
package app.net.dialog

import android.content.DialogInterface
import com.drake.net.scope.DialogCoroutineScope

class CoroutineCancelListener(private val scope: DialogCoroutineScope) :
    DialogInterface.OnCancelListener {

    override fun onCancel(dialog: DialogInterface) {
        scope.a(null)
    }
}
