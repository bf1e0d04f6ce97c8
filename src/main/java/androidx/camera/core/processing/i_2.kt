/*
 * Runnable whose tag a selects one deferred task for b_3: releasing a surface, running an embedded
 * HTTP server, sliding a player's source panel off screen, invoking a function, or passing a timer
 * to its static helper.
 */
package androidx.camera.core.processing

import android.view.animation.AccelerateDecelerateInterpolator

import androidx.camera.core.impl.DeferrableSurface

import com.core.video.dlna.core.http.ContentResourceServlet
import com.core.video.videocontroller.StandardVideoController
import com.ss.ttvideoengine.preRender.TimerDefault

import logging.Logs

import server.JettyServer

class i_2(@JvmField val b_3: Any?, @JvmField val a: Int) : Runnable {

    override fun run() {
        when (a) {
            0 -> SettableSurface.d(b_3 as DeferrableSurface?)
            // This case blocks its thread, because join waits on the running server; a failure in
            // start or join is logged rather than thrown, and the completion message is logged
            // either way.
            1 -> with(b_3 as JettyServer) {
                val handler = org.eclipse.jetty.servlet.b()
                handler.R("/")
                handler.m.put("org.eclipse.jetty.servlet.Default.gzip", "false")
                // Every path under the root is served by ContentResourceServlet, with the gzip
                // setting turned off.
                handler.U(ContentResourceServlet::class.java, "/")
                server.H(handler)
                Logs.log(logger, "JettyServer start.")
                try {
                    server.start()
                    server.i.join()
                } catch (e: java.lang.Exception) {
                    logger.error("Error", e)
                } finally {
                    Logs.log(logger, "JettyServer complete.")
                }
            }
            // Slides the panel left by its own width over 500 ms; the width is read when this
            // runs, so a panel not yet laid out moves zero pixels.
            2 -> with(b_3 as StandardVideoController) {
                changeSourceLayout.animate()
                    .translationX(-changeSourceLayout.width.toFloat())
                    .setDuration(500)
                    .setInterpolator(AccelerateDecelerateInterpolator())
                    .start()
            }
            3 -> (b_3 as Function0<*>).invoke()
            else -> TimerDefault.a(b_3 as TimerDefault?)
        }
    }
}
