package popup

import com.lxj.xpopup.interfaces.OnConfirmListener

/** Confirm on a notice that asks nothing: the popup closes itself, nothing else happens. */
object ConfirmAction : OnConfirmListener {
    override fun onConfirm() {}
}
