// Stand-in for the Android device that hosts the app: Robolectric starts the program the way the
// system does (the Application named in the manifest, then the launcher activity), follows each
// startActivity with the main looper running, prints every screen shown and draws the last one.
// Start: see the README section "Start the app".
package host

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import java.io.File
import java.nio.file.Paths
import org.junit.Test
import org.junit.runner.JUnitCore
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.android.controller.ActivityController
import kotlin.system.exitProcess

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class Launch {

    @Test
    fun start() {
        val app = RuntimeEnvironment.getApplication()
        println("Application: ${app.javaClass.name}")
        // -Dstart.activity=<class> starts there instead of the manifest's launcher activity.
        var intent: Intent? = System.getProperty("start.activity")?.let { Intent().setClassName(app, it) }
            ?: app.packageManager.getLaunchIntentForPackage(app.packageName)
            ?: error("The manifest names no launcher activity")
        var current: ActivityController<out Activity>? = null
        val wait = System.getProperty("start.wait", "20").toLong() * 1000
        var screens = 0
        while (intent != null && screens < 10) {
            val cls = Class.forName(intent.component!!.className).asSubclass(Activity::class.java)
            current?.let { if (it.get().isFinishing) it.pause().stop().destroy() else it.pause().stop() }
            val controller = Robolectric.buildActivity(cls, intent).setup()
            current = controller
            screens++
            intent = runUntilNextActivity(controller.get(), wait)
            print(controller.get())
        }
        current?.get()?.let { draw(it) }
    }

    /**
     * Runs the main looper (and lets background work finish) until the activity starts another.
     * The user's one tap: a shown view whose id is -Dstart.tap (default tv_ok, the privacy
     * popup's "agree") is clicked once.
     */
    private fun runUntilNextActivity(activity: Activity, wait: Long): Intent? {
        val end = System.currentTimeMillis() + wait
        val looper = shadowOf(Looper.getMainLooper())
        val tap = System.getProperty("start.tap", "tv_ok")
        while (System.currentTimeMillis() < end) {
            looper.idle()
            findShown(activity.window.decorView, tap)?.let {
                print(activity)
                println("  (tap #$tap)")
                it.performClick()
                tapped = true
                looper.idle()
            }
            shadowOf(activity).nextStartedActivity?.let { return it }
            Thread.sleep(50)
        }
        looper.idle()
        return shadowOf(activity).nextStartedActivity
    }

    private var tapped = false

    private fun findShown(view: View, name: String): View? {
        if (tapped || view.visibility != View.VISIBLE || !view.isAttachedToWindow) return null
        if (view.id != View.NO_ID && runCatching { view.resources.getResourceEntryName(view.id) }.getOrNull() == name) return view
        if (view is ViewGroup) for (i in 0 until view.childCount) findShown(view.getChildAt(i), name)?.let { return it }
        return null
    }

    private fun print(activity: Activity) {
        println("== Screen: ${activity.javaClass.name}${if (activity.isFinishing) " (finishing)" else ""}")
        printView(activity.window.decorView, 1)
    }

    private fun printView(view: View, depth: Int) {
        if (view.visibility != View.VISIBLE) return
        val id = if (view.id != View.NO_ID) try {
            "#" + view.resources.getResourceEntryName(view.id)
        } catch (e: Exception) {
            ""
        } else ""
        val text = (view as? TextView)?.let { tv ->
            listOfNotNull(tv.text?.toString()?.takeIf { it.isNotBlank() }?.let { "\"$it\"" },
                tv.hint?.toString()?.takeIf { it.isNotBlank() }?.let { "hint \"$it\"" }).joinToString(" ")
        } ?: ""
        val extra = if (view is com.google.android.material.navigation.NavigationBarView) {
            val menu = view.menu
            (0 until menu.size()).joinToString(", ", " menu [", "]") {
                val item = menu.getItem(it)
                (if (item.itemId == view.selectedItemId) "*" else "") + item.title
            }
        } else ""
        if (id.isNotEmpty() || text.isNotEmpty() || extra.isNotEmpty()) {
            println("  ".repeat(depth) + view.javaClass.simpleName + " " + id + " " + text + extra)
        }
        if (view is ViewGroup) for (i in 0 until view.childCount) printView(view.getChildAt(i), depth + 1)
    }

    private fun draw(activity: Activity) {
        val root = activity.window.decorView
        val width = root.width.takeIf { it > 0 } ?: 1080
        val height = root.height.takeIf { it > 0 } ?: 1920
        val bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
        root.draw(Canvas(bitmap))
        val file = File(System.getProperty("start.png", "target/start/last-screen.png")).absoluteFile
        file.parentFile.mkdirs()
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("Last screen drawn to $file")
    }

    companion object {
        /**
         * Sets the content key that the API server stand-in and the app's key provider stand-in
         * share (a random one per run unless -Dcotton.api.key=KEY+IV is given), starts the server
         * on a free loopback port (unless -Dstart.server=false or cotton.api.hosts is given) and
         * points the app at it, then runs the start.
         */
        @JvmStatic
        fun main(args: Array<String>) {
            if (System.getProperty("cotton.api.key") == null) System.setProperty("cotton.api.key", randomKey())
            var stand: server.ApiServer? = null
            if (System.getProperty("cotton.api.hosts") == null && System.getProperty("start.server", "true") == "true") {
                val api = server.ApiServer(Paths.get(System.getProperty("server.data", "stubs/server/data.json"))).start(0)
                System.setProperty("cotton.api.hosts", "http://localhost:${api.port()}")
                stand = api
            }
            if (System.getProperty("cotton.site.base") == null && System.getProperty("start.server", "true") == "true") {
                System.setProperty("cotton.site.base", "http://localhost:${server.BookSite().start(0).port()}")
            }
            println("API hosts: ${System.getProperty("cotton.api.hosts") ?: "(the app's own)"}")
            val result = JUnitCore.runClasses(Launch::class.java)
            result.failures.forEach { println(it.trace) }
            stand?.stop()
            exitProcess(if (result.wasSuccessful()) 0 else 1)
        }

        /** A random "key+iv", 16 letters and digits each. */
        @JvmStatic
        fun randomKey(): String {
            val chars = ('a'..'z') + ('A'..'Z') + ('0'..'9')
            val random = java.security.SecureRandom()
            return (1..2).joinToString("+") { (1..16).map { chars[random.nextInt(chars.size)] }.joinToString("") }
        }
    }
}
