/*
 * Runnable holding three untyped arguments; tag 0 hands them to the surface processor's static
 * helper, and any other tag passes an evented value to a subscription handler's listener.
 */
package androidx.camera.core.processing

import androidx.concurrent.futures.CallbackToFutureAdapter

import dlna.SubscriptionHandler

import org.fourthline.cling.model.gena.GENASubscription
import org.fourthline.cling.support.lastchange.EventedValue

class d_2(@JvmField val b: Any?, @JvmField val c: Any?, @JvmField val d: Any?, @JvmField val a: Int) : Runnable {

    override fun run() {
        when (a) {
            0 -> DefaultSurfaceProcessor.g(
                b as DefaultSurfaceProcessor?,
                c as ShaderProvider?,
                d as CallbackToFutureAdapter.Completer<*>?
            )
            else -> {
                // The three casts fix the argument order: b is the handler, c the subscription and
                // d the value, and a mismatch throws ClassCastException.
                val handler = b as SubscriptionHandler
                val subscription = c as GENASubscription<*>
                val value = d as EventedValue<*>
                val listener = handler.listener
                subscription.subscriptionId
                listener.onEvent(value)
            }
        }
    }
}
