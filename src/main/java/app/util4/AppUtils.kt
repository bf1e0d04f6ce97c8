/*
 * Gathers app helpers in one class. As an instance, it acts as the attribute table of a shape view
 * by returning ShapeView styleable indices, and as a factory that hands out ShapeHolder objects
 * and concurrent sorted maps. Its companion holds static helpers that Java can call: AES
 * encryption keyed by a native call, RecyclerView setup around BindingAdapter, coroutine
 * completion and exception routing driven by the StateSymbol markers it declares, ASCII case and
 * full-width conversion, span replacement, and a process name cached in processName. The
 * file-level suppression lets it use internal kotlinx.coroutines declarations such as
 * DiagnosticCoroutineContextException.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.util4

import android.content.Context
import android.content.SharedPreferences
import android.text.Spannable
import android.text.TextUtils
import android.util.Base64
import androidx.recyclerview.widget.RecyclerView
import com.alley.openssl.util.JniManager
import com.core.engine.Engine
import com.drake.brv.BindingAdapter
import com.drake.brv.DefaultDecoration
import com.drake.brv.layoutmanager.HoverGridLayoutManager
import com.drake.brv.layoutmanager.HoverLinearLayoutManager
import com.hjq.shape.R
import util.BookStore
import app.core.AppHolder
import kotlinx.coroutines.CoroutineExceptionHandler
import java.util.ServiceLoader
import java.io.BufferedReader
import java.io.FileInputStream
import java.io.InputStreamReader
import java.nio.charset.Charset
import java.text.SimpleDateFormat
import java.util.Date
import java.util.concurrent.ConcurrentSkipListMap
import javax.crypto.Cipher
import javax.crypto.spec.IvParameterSpec
import javax.crypto.spec.SecretKeySpec
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlinx.coroutines.internal.DiagnosticCoroutineContextException
import org.json.JSONException
import org.json.JSONObject

/**
 * Has no state of its own: every instance method returns a constant or a new object, so any two
 * instances behave the same.
 */
class AppUtils : ShapeAttributes, HolderFactory, Tagged {

    /**
     * Each of these overrides returns a fixed index into R.styleable.ShapeView from the hjq shape
     * library, and the shape view reads the attribute of the matching name through it; changing
     * one index makes that attribute come from a different slot.
     */
    override fun getShapeCenterColorAttr(): Int {
        return R.styleable.ShapeView_shape_centerColor
    }

    override fun getShapeShadowColorAttr(): Int {
        return R.styleable.ShapeView_shape_shadowColor
    }

    override fun getShapeStrokeEndColorAttr(): Int {
        return R.styleable.ShapeView_shape_strokeEndColor
    }

    override fun getShapeAngleAttr(): Int {
        return R.styleable.ShapeView_shape_angle
    }

    override fun getShapeLineGravityAttr(): Int {
        return R.styleable.ShapeView_shape_lineGravity
    }

    override fun getShapeSolidDisabledColorAttr(): Int {
        return R.styleable.ShapeView_shape_solidDisabledColor
    }

    override fun getShapeStrokeSelectedColorAttr(): Int {
        return R.styleable.ShapeView_shape_strokeSelectedColor
    }

    override fun getShapeDashWidthAttr(): Int {
        return R.styleable.ShapeView_shape_dashWidth
    }

    override fun getShapeThicknessRatioAttr(): Int {
        return R.styleable.ShapeView_shape_thicknessRatio
    }

    override fun getShapeStrokeStartColorAttr(): Int {
        return R.styleable.ShapeView_shape_strokeStartColor
    }

    override fun getShapeDashGapAttr(): Int {
        return R.styleable.ShapeView_shape_dashGap
    }

    override fun getShapeShadowSizeAttr(): Int {
        return R.styleable.ShapeView_shape_shadowSize
    }

    override fun getShapeHeightAttr(): Int {
        return R.styleable.ShapeView_shape_height
    }

    override fun getShapeGradientTypeAttr(): Int {
        return R.styleable.ShapeView_shape_gradientType
    }

    override fun getShapeEndColorAttr(): Int {
        return R.styleable.ShapeView_shape_endColor
    }

    override fun getShapeStrokeCenterColorAttr(): Int {
        return R.styleable.ShapeView_shape_strokeCenterColor
    }

    override fun getShapeStrokeWidthAttr(): Int {
        return R.styleable.ShapeView_shape_strokeWidth
    }

    override fun getShapeSolidSelectedColorAttr(): Int {
        return R.styleable.ShapeView_shape_solidSelectedColor
    }

    override fun getShapeBottomLeftRadiusAttr(): Int {
        return R.styleable.ShapeView_shape_bottomLeftRadius
    }

    override fun getShapeStrokePressedColorAttr(): Int {
        return R.styleable.ShapeView_shape_strokePressedColor
    }

    override fun getShapeSolidColorAttr(): Int {
        return R.styleable.ShapeView_shape_solidColor
    }

    override fun getShapeSolidFocusedColorAttr(): Int {
        return R.styleable.ShapeView_shape_solidFocusedColor
    }

    override fun getShapeStrokeColorAttr(): Int {
        return R.styleable.ShapeView_shape_strokeColor
    }

    override fun getShapeGradientRadiusAttr(): Int {
        return R.styleable.ShapeView_shape_gradientRadius
    }

    override fun getShapeCenterXAttr(): Int {
        return R.styleable.ShapeView_shape_centerX
    }

    override fun getShapeRadiusAttr(): Int {
        return R.styleable.ShapeView_shape_radius
    }

    override fun getShapeStrokeFocusedColorAttr(): Int {
        return R.styleable.ShapeView_shape_strokeFocusedColor
    }

    override fun getShapeStartColorAttr(): Int {
        return R.styleable.ShapeView_shape_startColor
    }

    override fun getShapeAttr(): Int {
        return R.styleable.ShapeView_shape
    }

    override fun getShapeUseLevelAttr(): Int {
        return R.styleable.ShapeView_shape_useLevel
    }

    override fun getShapeWidthAttr(): Int {
        return R.styleable.ShapeView_shape_width
    }

    override fun getShapeInnerRadiusRatioAttr(): Int {
        return R.styleable.ShapeView_shape_innerRadiusRatio
    }

    override fun getShapeCenterYAttr(): Int {
        return R.styleable.ShapeView_shape_centerY
    }

    override fun getShapeTopRightRadiusAttr(): Int {
        return R.styleable.ShapeView_shape_topRightRadius
    }

    override fun getShapeSolidPressedColorAttr(): Int {
        return R.styleable.ShapeView_shape_solidPressedColor
    }

    override fun getShapeTopLeftRadiusAttr(): Int {
        return R.styleable.ShapeView_shape_topLeftRadius
    }

    override fun getShapeInnerRadiusAttr(): Int {
        return R.styleable.ShapeView_shape_innerRadius
    }

    override fun getShapeStrokeDisabledColorAttr(): Int {
        return R.styleable.ShapeView_shape_strokeDisabledColor
    }

    override fun getShapeThicknessAttr(): Int {
        return R.styleable.ShapeView_shape_thickness
    }

    override fun getShapeBottomRightRadiusAttr(): Int {
        return R.styleable.ShapeView_shape_bottomRightRadius
    }

    override fun getShapeShadowOffsetXAttr(): Int {
        return R.styleable.ShapeView_shape_shadowOffsetX
    }

    override fun getShapeShadowOffsetYAttr(): Int {
        return R.styleable.ShapeView_shape_shadowOffsetY
    }

    /**
     * Both lifecycle callbacks do nothing, since the class keeps nothing to bind or free.
     */
    override fun onAttach(owner: Attachment) {}
    override fun onRelease() {}

    /**
     * Ignores index and type and builds a new ShapeHolder on each call, so every position and view
     * type gets the same kind of holder.
     */
    override fun createHolder(index: Int, type: Int): Holder {
        return ShapeHolder()
    }

    /**
     * ConcurrentSkipListMap keeps keys sorted and allows concurrent access; keys must be mutually
     * comparable or a ClassCastException follows, and null keys or values are rejected.
     */
    override fun createMap(): Any {
        return ConcurrentSkipListMap<Any, Any>()
    }

    companion object {
        /**
         * Markers compared by identity, as runCoroutineCatching does with
         * completingWaitingChildren; the name only labels them, so two instances with the same
         * name are still different markers.
         */
        @JvmField
        val noDecision = StateSymbol("NO_DECISION")
        @JvmField
        val completingAlready = StateSymbol("COMPLETING_ALREADY")
        @JvmField
        val completingWaitingChildren = StateSymbol("COMPLETING_WAITING_CHILDREN")
        @JvmField
        val completingRetry = StateSymbol("COMPLETING_RETRY")
        @JvmField
        val tooLateToCancel = StateSymbol("TOO_LATE_TO_CANCEL")
        @JvmField
        val sealed = StateSymbol("SEALED")

        @JvmField
        val boxedFalse = EmptyState(false)
        @JvmField
        val boxedTrue = EmptyState(true)

        /**
         * Cache filled by getProcessName; once it is set, that method returns it without reading
         * BookStore or /proc again, and Java code can also set it directly as a plain static
         * field.
         */
        @JvmField
        var processName: String? = null

        /**
         * apply() updates the in-memory preferences at once and writes to disk in the background,
         * without reporting whether the write succeeded.
         */
        @JvmStatic
        fun putStringPref(sp: SharedPreferences, key: String, value: String) {
            sp.edit().putString(key, value).apply()
        }

        @JvmStatic
        fun getFilesDirPath(): String = AppHolder.getContext().filesDir.absolutePath


        @JvmStatic
        fun encryptAes(content: String, mKey: String): String {
            // The native result is split on plus signs, and data[1] is read on every call, so that
            // result must contain a plus sign; the part before it is the key when mKey is empty,
            // and the part after it, if non-empty, is the IV as UTF-8 bytes, otherwise a
            // zero-filled 16-byte IV is used.
            val data = JniManager.a.signJNI(Engine.engineApp).split("+")
            val key = if (mKey.isNotEmpty()) mKey else data[0]
            // The check counts characters, not bytes; when it fails, a fixed Chinese message is
            // returned in place of ciphertext rather than an exception being thrown.
            return if (key.length != 16) {
                "Key长度不是16位"
            } else {
                val skeySpec = SecretKeySpec(key.toByteArray(Charset.forName("utf-8")), "AES")
                val cipher = Cipher.getInstance("AES/CBC/PKCS5Padding")
                if (data[1].isEmpty()) {
                    cipher.init(Cipher.ENCRYPT_MODE, skeySpec, IvParameterSpec(ByteArray(16)))
                } else {
                    cipher.init(
                        Cipher.ENCRYPT_MODE,
                        skeySpec,
                        IvParameterSpec(data[1].toByteArray(Charset.forName("utf-8")))
                    )
                }

                // The output is the CBC/PKCS5 ciphertext encoded as Base64 with NO_WRAP, so it has
                // no line breaks.
                Base64.encodeToString(cipher.doFinal(content.toByteArray(Charset.forName("utf-8"))), Base64.NO_WRAP)
            }
        }

        @JvmStatic
        fun decryptAes(content: String, mKey: String): String {
            // Picks the key and IV exactly as encryptAes does, so both sides must see the same
            // signJNI result and the same mKey for a round trip to work.
            val data = JniManager.a.signJNI(Engine.engineApp).split("+")
            val key = if (mKey.isNotEmpty()) mKey else data[0]
            return if (key.length != 16) {
                "Key长度不是16位"
            } else {
                val skeySpec = SecretKeySpec(key.toByteArray(Charset.forName("utf-8")), "AES")
                val cipher = Cipher.getInstance("AES/CBC/PKCS5Padding")
                if (data[1].isNotEmpty()) {
                    cipher.init(
                        Cipher.DECRYPT_MODE,
                        skeySpec,
                        IvParameterSpec(data[1].toByteArray(Charset.forName("utf-8")))
                    )
                } else {
                    cipher.init(Cipher.DECRYPT_MODE, skeySpec, IvParameterSpec(ByteArray(16)))
                }

                // Decoding uses the default Base64 flags and sits outside the try, so malformed
                // Base64 throws, while only a failing doFinal, such as one caused by a wrong key
                // or bad padding, falls back.
                val decoded = Base64.decode(content.toByteArray(Charset.forName("UTF-8")), 0)
                // 解密失败时原样返回传入的内容
                try {
                    String(cipher.doFinal(decoded), Charset.forName("UTF-8"))
                } catch (e: Exception) {
                    content
                }
            }
        }

        @JvmStatic
        fun newStringBuilder(string: String): StringBuilder {
            return StringBuilder(string)
        }

        @JvmStatic
        fun setData(recyclerView: RecyclerView, list: List<Any?>) {
            // Hands the list to the adapter's u method; this fails through getBindingAdapter when
            // the RecyclerView has no BindingAdapter.
            getBindingAdapter(recyclerView).u(list)
        }

        @JvmStatic
        fun getBindingAdapter(recyclerView: RecyclerView): BindingAdapter {
            // The as? cast turns both a missing adapter and an adapter of another type into null,
            // so either case raises the NullPointerException with this message.
            return recyclerView.adapter as? BindingAdapter ?: throw NullPointerException("RecyclerView without BindingAdapter")
        }

        @JvmStatic
        fun createBindingAdapter(recyclerView: RecyclerView, block: BindingAdapter.(RecyclerView) -> Unit): BindingAdapter {
            // The block configures the adapter before it is attached, so the RecyclerView only
            // ever sees the finished setup; the adapter is also returned for further calls.
            val adapter = BindingAdapter()
            block.invoke(adapter, recyclerView)
            recyclerView.adapter = adapter
            return adapter
        }

        @JvmStatic
        fun setHoverGridLayout(recyclerView: RecyclerView, spanCount: Int): RecyclerView {
            // Replaces any earlier layout manager on the view and lays items out in spanCount
            // columns.
            val layout = HoverGridLayoutManager(recyclerView.context, spanCount, 1, false).apply { h = true }
            recyclerView.layoutManager = layout
            return recyclerView
        }

        @JvmStatic
        fun setHoverLinearLayout(view: RecyclerView, layoutType: Int): RecyclerView {
            // layoutType is read as bit flags: bit value 1 picks vertical over horizontal, and bit
            // value 4 sets h. So 5 gives vertical with h true, 4 gives horizontal with h true, and
            // other bits are ignored.
            val layout = HoverLinearLayoutManager(
                view.context,
                if (layoutType and 1 != 0) HoverLinearLayoutManager.VERTICAL else HoverLinearLayoutManager.HORIZONTAL,
                false
            )
            layout.h = layoutType and 4 != 0
            layout.stackFromEnd = false
            view.layoutManager = layout
            return view
        }

        @JvmStatic
        fun applyDecoration(recyclerView: RecyclerView, block: DefaultDecoration.() -> Unit): RecyclerView {
            // Each call adds one more decoration, so calling it twice on the same view draws both.
            recyclerView.addItemDecoration(DefaultDecoration(recyclerView.context).apply(block))
            return recyclerView
        }

        /**
         * Runs the block and completes the coroutine with its result.
         */
        @JvmStatic
        fun runCoroutineCatching(source: ScopedCoroutine, value: Any?, function: Function2<Any?, ScopedCoroutine, Any?>): Any? {
            // A throw from the function becomes a FailedResult value, so it goes through
            // completeOnce like a normal result instead of escaping before the coroutine is
            // completed.
            val conclusionList = try {
                function.invoke(value, source)
            } catch (e: Throwable) {
                FailedResult(e)
            }
            // A suspended function has no result yet, so the coroutine is left uncompleted and the
            // marker is passed up.
            if (conclusionList === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
            val res = source.completeOnce(conclusionList)
            // completingWaitingChildren means completion waits on children, which the caller also
            // sees as suspension. A FailedResult in the final state is rethrown as its cause, and
            // any other state is unwrapped.
            return if (res === completingWaitingChildren) COROUTINE_SUSPENDED
            else {
                if (res is FailedResult) throw res.cause
                unwrapState(res)
            }
        }

        // A boxed state is replaced by the state it holds, if any
        @JvmStatic
        fun unwrapState(res: Any?): Any? = if (res is StateBox) res.state ?: res else res

        /**
         * Sends an uncaught coroutine exception to each CoroutineExceptionHandler found by
         * ServiceLoader, then always to the current thread's uncaught exception handler, so
         * registered handlers see it but cannot stop the final report.
         */
        @JvmStatic
        fun handleCoroutineException(context: CoroutineContext, e: Throwable) {
            // Pass the exception to every registered handler first
            for (handler in ServiceLoader.load(CoroutineExceptionHandler::class.java, CoroutineExceptionHandler::class.java.classLoader)) {
                try {
                    handler.handleException(context, e)
                } catch (e2: Throwable) {
                    // If a handler rethrows the same exception, it is reported as is; a different
                    // exception is wrapped with the original added as suppressed. Either way the
                    // loop goes on to the next handler.
                    val result: Throwable = if (e === e2) e else RuntimeException("Exception while trying to handle coroutine exception", e2).also {
                        it.addSuppressed(e)
                    }
                    val chr = Thread.currentThread()
                    chr.uncaughtExceptionHandler.uncaughtException(chr, result)
                }
            }
            // Attaches the coroutine context as a suppressed diagnostic so the final report shows
            // where the exception came from; any failure while attaching is ignored so the report
            // still goes out.
            try {
                e.addSuppressed(DiagnosticCoroutineContextException(context))
            } catch (ignored: Throwable) {
            }
            // Thread.getUncaughtExceptionHandler falls back to the thread's group when no handler
            // was set on the thread.
            val chr = Thread.currentThread()
            chr.uncaughtExceptionHandler.uncaughtException(chr, e)
        }

        // null holds a single item, more items are kept in an ArrayList
        @JvmStatic
        fun addToInlineList(list: Any?, item: Any?): Any? {
            // Callers must keep the returned value, since the first two additions return a new
            // object. Example: null plus a gives a; a plus b gives a new list [a, b] with room for
            // four; that list plus c gives the same list, now [a, b, c].
            return when {
                list == null -> item
                list is ArrayList<*> -> list.also { (it as ArrayList<Any?>).add(item) }
                else -> ArrayList<Any?>(4).apply {
                    add(list)
                    add(item)
                }
            }
        }

        /**
         * 仅将 ASCII 小写字母转为大写
         */
        @JvmStatic
        fun toUpperCase(string: String): String {
            // The first loop only looks for the first lowercase letter. When there is none, the
            // original string is returned without copying; otherwise the second loop starts from
            // that index.
            var i = 0
            val length = string.length
            while (true) {
                if (i >= length) {
                    return string
                }
                if (string[i] in 'a'..'z') {
                    break
                }
                i++
            }
            val charArray = string.toCharArray()
            while (i < length) {
                val char = charArray[i]
                if (char in 'a'..'z') {
                    // Flipping bit 0x20 turns a into A (0x61 to 0x41), so "aB1é" becomes "AB1é"
                    // and é is left as is.
                    charArray[i] = (char.code xor 0x20).toChar()
                }
                i++
            }
            return String(charArray)
        }

        /**
         * 仅将 ASCII 大写字母转为小写
         */
        @JvmStatic
        fun toLowerCase(string: String): String {
            // Uses the same two-phase scan as toUpperCase with the range A to Z: "Ab" becomes "ab"
            // because 0x41 xor 0x20 is 0x61, and a string with no capitals comes back as the same
            // instance.
            var i = 0
            val length = string.length
            while (true) {
                if (i == length) {
                    return string
                }
                val char = string[i]
                if (char in 'A'..'Z') {
                    break
                }
                i++
            }
            val charArray = string.toCharArray()
            while (i < length) {
                val char = charArray[i]
                if (char in 'A'..'Z') {
                    charArray[i] = (char.code xor 0x20).toChar()
                }
                i++
            }
            return String(charArray)
        }
        @JvmStatic
        fun formatDate(millis: Long, pattern: String): String {
            // A new SimpleDateFormat is built on each call with the default locale and time zone,
            // so the output depends on device settings; an invalid pattern throws
            // IllegalArgumentException.
            val date = Date(millis)
            return SimpleDateFormat(pattern).format(date)
        }

        /**
         * 半角字符转全角
         */
        @JvmStatic
        fun toFullWidth(string: String): String {
            // Printable ASCII from 0x21 to 0x7E moves up by 0xFEE0 into 0xFF01 to 0xFF5E, so A
            // (0x41) becomes 0xFF21. The space becomes the ideographic space 0x3000, and every
            // other character, including 0x7F, stays.
            val charArray = string.toCharArray()
            for (i in charArray.indices) {
                if (charArray[i] == 0x20.toChar()) {
                    charArray[i] = 0x3000.toChar()
                } else if (charArray[i] > 0x20.toChar() && charArray[i] < 0x7F.toChar()) {
                    charArray[i] = charArray[i] + 0xFEE0
                }
            }
            return String(charArray)
        }

        /**
         * 和 [Spannable.setSpan] 用法差不多，但是如果重复设置会将原来的Span删除再设置新的。
         */
        @JvmStatic
        fun setSingleSpan(string: Spannable, what: Any, start: Int, end: Int) {
            // getSpans returns spans of the class of what that overlap the range. Only those with
            // exactly the same start, end and flag value 33 are removed, so spans of that class
            // over other ranges or with other flags remain.
            string.getSpans(start, end, what.javaClass).apply {
                for (span in this) {
                    if (string.getSpanStart(span) == start && string.getSpanEnd(span) == end
                            && string.getSpanFlags(span) == 33
                    ) {
                        string.removeSpan(span)
                    }
                }
            }
            // The new span is set with the same flag value 33, so repeated calls with the same
            // class and range leave one span.
            string.setSpan(what, start, end, 33)
        }

        /**
         * 当前进程名，包名替换为 "p"，":" 和 "." 替换为 "_"
         */
        @JvmStatic
        fun getProcessName(context: Context): String {
            // Works out the name once and keeps it in processName. It tries BookStore.processName
            // first, then reads /proc/<pid>/cmdline. If neither source gives a name, processName
            // stays null and the !! at the end throws.
            if (processName == null) {
                var procName = BookStore.processName
                if (TextUtils.isEmpty(procName)) {
                    procName = null
                    var cmdlineReader: BufferedReader? = null
                    try {
                        val path = "/proc/" + android.os.Process.myPid() + "/cmdline"
                        cmdlineReader = BufferedReader(
                            InputStreamReader(
                                FileInputStream(path),
                                "iso-8859-1"
                            )
                        )
                        val builder = StringBuilder()
                        var c: Int
                        // ISO-8859-1 maps each byte to one char, and the loop stops at the first
                        // NUL (read returns 0) or at end of file (-1), so only the first entry of
                        // cmdline is kept.
                        while (cmdlineReader.read().also { c = it } > 0) {
                            builder.append(c.toChar())
                        }
                        procName = builder.toString()
                    } catch (throwable: Throwable) {
                        // ignore
                    } finally {
                        if (cmdlineReader != null) {
                            try {
                                cmdlineReader.close()
                            } catch (exception: Exception) {
                                // ignore
                            }
                        }
                    }
                    // Runs even when reading failed, in which case null is stored back into
                    // BookStore.
                    BookStore.processName = procName
                }
                // The package name is replaced before the dots, since it would no longer match
                // once its dots became underscores. Example: package a.b and process a.b:push give
                // p_push.
                processName = procName?.replace(context.packageName, "p")
                    ?.replace(":", "_")
                    ?.replace(".", "_")
            }
            return processName!!
        }
    }

    /**
     *  获取手机的基本信息
     */
    fun getDeviceInfo(): JSONObject {
        val result = JSONObject()
        // Sizes are cut to whole MB by integer division, so 268435456 bytes gives "256MB". Only
        // JSONException is caught, and then the fields put so far are returned; exceptions from
        // DeviceInfo propagate.
        try {
            // used_memory is the part of the current Java heap in use (total minus free), and
            // total_memory is the heap limit from maxMemory, not device RAM.
            result.put("used_memory", ((java.lang.Runtime.getRuntime().totalMemory() - java.lang.Runtime.getRuntime().freeMemory()) / 1024 / 1024)
                    .toString() + "MB")
            result.put("total_memory", (java.lang.Runtime.getRuntime().maxMemory() / 1024 / 1024)
                    .toString() + "MB")

            // SD卡信息
            result.put("sd_all_size", DeviceInfo.getSdCardSize()[0].toString() + "MB")
            // getSdCardSize is called once per field: index 0 feeds sd_all_size and index 1 feeds
            // sd_avail_size.
            result.put("sd_avail_size", DeviceInfo.getSdCardSize()[1].toString() + "MB")

            // CPU 信息
            val osInfo = DeviceInfo.getCpuInfo()
            var cpuInfo = ""
            // Joins the first two entries of getCpuInfo, each followed by two spaces, so that
            // array must hold at least two entries.
            for (i in 0 until 2) {
                cpuInfo += osInfo[i] + "  "
            }
            result.put("cpu_info", cpuInfo)

            // 手机系统信息
            result.put("kernel_version", DeviceInfo.getSystemInfo()[0])
            // getSystemInfo is called again for each of the four fields, which read indexes 0 to 3
            // in turn.
            result.put("firmware_version", DeviceInfo.getSystemInfo()[1])
            result.put("model", DeviceInfo.getSystemInfo()[2])
            result.put("system_version", DeviceInfo.getSystemInfo()[3])
        } catch (e: JSONException) {
        }
        return result
    }
}
