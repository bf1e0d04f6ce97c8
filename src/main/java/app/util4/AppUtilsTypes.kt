package app.util4

import android.os.Build
import android.os.Environment
import android.os.StatFs
import java.io.File

/** Where a shape view's attributes stand in its styleable array: each getter gives one index. */
interface ShapeAttributes {
    fun getShapeAngleAttr(): Int
    fun getShapeAttr(): Int
    fun getShapeBottomLeftRadiusAttr(): Int
    fun getShapeBottomRightRadiusAttr(): Int
    fun getShapeCenterColorAttr(): Int
    fun getShapeCenterXAttr(): Int
    fun getShapeCenterYAttr(): Int
    fun getShapeDashGapAttr(): Int
    fun getShapeDashWidthAttr(): Int
    fun getShapeEndColorAttr(): Int
    fun getShapeGradientRadiusAttr(): Int
    fun getShapeGradientTypeAttr(): Int
    fun getShapeHeightAttr(): Int
    fun getShapeInnerRadiusAttr(): Int
    fun getShapeInnerRadiusRatioAttr(): Int
    fun getShapeLineGravityAttr(): Int
    fun getShapeRadiusAttr(): Int
    fun getShapeShadowColorAttr(): Int
    fun getShapeShadowOffsetXAttr(): Int
    fun getShapeShadowOffsetYAttr(): Int
    fun getShapeShadowSizeAttr(): Int
    fun getShapeSolidColorAttr(): Int
    fun getShapeSolidDisabledColorAttr(): Int
    fun getShapeSolidFocusedColorAttr(): Int
    fun getShapeSolidPressedColorAttr(): Int
    fun getShapeSolidSelectedColorAttr(): Int
    fun getShapeStartColorAttr(): Int
    fun getShapeStrokeCenterColorAttr(): Int
    fun getShapeStrokeColorAttr(): Int
    fun getShapeStrokeDisabledColorAttr(): Int
    fun getShapeStrokeEndColorAttr(): Int
    fun getShapeStrokeFocusedColorAttr(): Int
    fun getShapeStrokePressedColorAttr(): Int
    fun getShapeStrokeSelectedColorAttr(): Int
    fun getShapeStrokeStartColorAttr(): Int
    fun getShapeStrokeWidthAttr(): Int
    fun getShapeThicknessAttr(): Int
    fun getShapeThicknessRatioAttr(): Int
    fun getShapeTopLeftRadiusAttr(): Int
    fun getShapeTopRightRadiusAttr(): Int
    fun getShapeUseLevelAttr(): Int
    fun getShapeWidthAttr(): Int
}

/** Something a [Holder] is attached to. */
interface Attachment

/** An object handed out by a [HolderFactory]. */
interface Holder

open class ShapeHolder : Holder

interface HolderFactory {
    fun createHolder(index: Int, type: Int): Holder
}

/** Lifecycle of a tagged object: attached to an owner, later released; keeps its tags in a map. */
interface Tagged {
    fun onAttach(owner: Attachment)
    fun onRelease()
    fun createMap(): Any
}

/** A named marker value compared by identity. */
class StateSymbol(@JvmField val symbol: String) {
    override fun toString(): String = "<$symbol>"
}

/** A state without children: only whether it is active. */
class EmptyState(@JvmField val isActive: Boolean) {
    override fun toString(): String = "Empty{${if (isActive) "Active" else "New"}}"
}

/** The outcome of a block that threw. */
open class FailedResult(@JvmField val cause: Throwable)

/** A state stored boxed; [state] is the boxed one, if any. */
open class StateBox(@JvmField val state: Any?)

/** A coroutine that finishes once with a value; answers how the completion went. */
interface ScopedCoroutine {
    fun completeOnce(proposedUpdate: Any?): Any?
}

/** Device facts read from the system. */
object DeviceInfo {
    /** Total and available size of the external storage, in MB. */
    @JvmStatic
    fun getSdCardSize(): LongArray {
        val dir: File = Environment.getExternalStorageDirectory()
        return try {
            val stat = StatFs(dir.path)
            longArrayOf(stat.totalBytes / 1024 / 1024, stat.availableBytes / 1024 / 1024)
        } catch (e: Exception) {
            longArrayOf(0, 0)
        }
    }

    /** CPU model and its current frequency (kHz), from /proc. */
    @JvmStatic
    fun getCpuInfo(): Array<String> {
        val info = arrayOf("", "")
        try {
            File("/proc/cpuinfo").bufferedReader().useLines { lines ->
                lines.firstOrNull { it.startsWith("Hardware") || it.startsWith("model name") || it.startsWith("Processor") }
                    ?.let { info[0] = it.substringAfter(':').trim() }
            }
        } catch (e: Exception) {
        }
        try {
            info[1] = File("/sys/devices/system/cpu/cpu0/cpufreq/scaling_cur_freq").readText().trim()
        } catch (e: Exception) {
        }
        return info
    }

    /** Kernel version, firmware (build) version, model, system version. */
    @JvmStatic
    fun getSystemInfo(): Array<String> = arrayOf(
        System.getProperty("os.version") ?: "",
        Build.DISPLAY ?: "",
        Build.MODEL ?: "",
        Build.VERSION.RELEASE ?: ""
    )
}
