/*
 * Resource and asset helpers that all go through Engine.engineApp, so callers need no Context of
 * their own.
 */
package app.ui2

import androidx.annotation.ColorRes
import androidx.annotation.StringRes
import androidx.core.content.ContextCompat
import com.core.engine.Engine
import com.lxj.xpopup.util.h_2
import java.io.BufferedReader
import java.io.InputStreamReader

fun getDimensionPixelSize(id: Int) = h_2.h(Engine.engineApp, id)

fun String.readAssetText(): String {
    val input = Engine.engineApp.assets.open(this)
    return BufferedReader(InputStreamReader(input)).use { reader ->
        buildString {
            var line: String? = reader.readLine()
            while (line != null) {
                // Lines are appended without their line breaks, so a multi-line asset comes back
                // joined into one line.
                append(line)
                line = reader.readLine()
            }
        }
    }
}

fun getColorValue(@ColorRes id: Int) = ContextCompat.getColor(Engine.engineApp, id)

fun @receiver:StringRes Int.getStringById(): String {
    return Engine.engineApp.resources.getString(this)
}

/**
 * The JvmName stops this from clashing on the JVM with the Int extension, which compiles to the
 * same signature.
 */
@JvmName("stringById")
fun getStringById(@StringRes id: Int) = id.getStringById()
