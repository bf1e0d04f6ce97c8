// Stand-in for com.drake.net.scope.DialogCoroutineScope (Net library, not served): a scope that shows
// a dialog while it runs, dismisses it at the end, and is cancelled when the dialog is cancelled or the
// activity is destroyed.
package com.drake.net.scope

import android.app.Dialog
import app.net.dialog.CoroutineCancelListener
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers

class DialogCoroutineScope @JvmOverloads constructor(
    val activity: FragmentActivity,
    val dialog: Dialog? = null,
    val cancelable: Boolean = true,
    lifecycleOwner: LifecycleOwner = activity,
    dispatcher: CoroutineDispatcher = Dispatchers.Main,
) : AndroidScope(lifecycleOwner, Lifecycle.Event.ON_DESTROY, dispatcher) {

    override fun start() {
        dialog ?: return
        dialog.setCancelable(cancelable)
        if (cancelable) dialog.setOnCancelListener(CoroutineCancelListener(this))
        if (!activity.isFinishing) dialog.show()
    }

    override fun onFinally(e: Throwable?) {
        super.onFinally(e)
        if (dialog != null && dialog.isShowing) dialog.dismiss()
    }
}
