/*
 * One object serves as a tab labeller, a future resolver and a listener callback. Each method
 * casts b to a different type, so an instance only works through the interface whose cast matches
 * its b.
 */
package androidx.camera.core.impl.utils.futures

import app.compat.Listeners

import androidx.concurrent.futures.CallbackToFutureAdapter

import com.google.android.exoplayer2.v_2
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator

import concurrent.FutureSource

import playback.PlaybackState

class a_2(@JvmField val b: Any?) : CallbackToFutureAdapter.Resolver<Any?>, Listeners.NavCallback, TabLayoutMediator.TabConfigurationStrategy {

    override fun onConfigureTab(tab: TabLayout.Tab, position: Int) {
        // Position must be a valid index into the list, and the element must be a CharSequence or
        // null.
        tab.text = (b as List<*>)[position] as CharSequence?
    }

    override fun attachCompleter(completer: CallbackToFutureAdapter.Completer<Any?>): Any? {
        return Futures.a(b as FutureSource?, completer)
    }

    override fun invoke(listener: Any?) {
        val state = b as PlaybackState
        (listener as v_2.b).K(state.value)
    }
}
