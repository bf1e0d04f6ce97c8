/*
 * Runnable whose tag a picks a deferred callback on b with argument c, such as delivering a
 * surface request or font, reporting success, releasing an AudioTrack, or dispatching a payload to
 * an entry's owner.
 */
package androidx.camera.core.processing

import app.compat.CompletionSignal

import android.graphics.Typeface
import android.media.AudioTrack

import androidx.camera.core.SurfaceRequest
import androidx.core.content.res.ResourcesCompat

import com.google.android.exoplayer2.audio.f_2

import dlna.ResultCallback

import model.Payload

import pipeline.Dispatcher

class p_2(@JvmField val b: Any?, @JvmField val c: Any?, @JvmField val a: Int) : Runnable {

    override fun run() {
        when (a) {
            0 -> SurfaceProcessorWithExecutor.a(b as SurfaceProcessorWithExecutor?, c as SurfaceRequest?)
            1 -> ResourcesCompat.FontCallback.b(b as ResourcesCompat.FontCallback?, c as Typeface?)
            2 -> with(b as ResultCallback<Any?>) { onSuccess(c) }
            // c must not be null, since the finally block signals it unconditionally.
            3 -> with(b as AudioTrack) {
                val done = c as CompletionSignal?
                try {
                    flush()
                    release()
                } finally {
                    done!!.signal()
                    // The shared count f0 is guarded by d0; for example, with two releases pending
                    // it drops 2 to 1, then 1 to 0, and only the last one shuts down e0 and clears
                    // it.
                    synchronized(f_2.d0) {
                        if (--f_2.f0 == 0) {
                            f_2.e0.shutdown()
                            f_2.e0 = null
                        }
                    }
                }
            }
            else -> (b as Dispatcher.Entry).owner.dispatch(c as Payload?)
        }
    }
}
