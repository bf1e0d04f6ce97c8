/*
 * Holds a ControlEventListener weakly so it can still be garbage collected.
 */
package app.ui.listeners

import vodcontrol.ControlEventListener
import java.lang.ref.WeakReference

class PlayerCallbackRef(referent: ControlEventListener?) :
    WeakReference<ControlEventListener?>(referent)
