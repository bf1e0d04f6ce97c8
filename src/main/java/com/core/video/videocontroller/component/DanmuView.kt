/*
 * Shows danmaku over the video as a player control layer. On construction it configures a
 * DanmakuContext from PlayerInitializer settings, registers callback and applies the show or hide
 * setting. loadDanmakuFile passes the shared loader's data source to the parser and marks data as
 * loaded; sendDanmu needs that flag before it adds a user-sent danmaku to the live draw task.
 * onPlayStateChanged maps player state codes to calls on the base view or to resumePlayback, which
 * applies any pendingSeek once before drawing resumes. The y override resets the load state, so a
 * file must be loaded again before sending works.
 */
package com.core.video.videocontroller.component

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.animation.Animation
import androidx.core.content.ContextCompat
import com.core.video.R
import com.core.video.bean.SendDanmuBean
import com.core.video.help.PlayerInitializer
import com.core.video.weight.danmaku.DanmakuView
import com.core.video.weight.danmaku.model.android.DanmakuContext
import controller.ControlLayer
import controller.PlayerControl
import drawing.DanmakuDrawHandler
import filter.KeywordFilter
import filter.RegexFilter
import java.util.HashMap
import java.util.LinkedHashMap
import kotlin.math.max
import loading.DanmakuLoader
import loading.DanmakuParser
import model.DrawTimer
import render.TextCacheStuffer

class DanmuView : DanmakuView, ControlLayer {
    /**
     * Each lazy takes a factory object as its initializer, because those objects implement () ->
     * T. Nothing is created until the delegated properties below are first read, which happens in
     * initDanmakuConfig during construction.
     */
    private val danmakuContextLazy = lazy(DanmakuContextFactory)
    private val danmakuParserLazy = lazy(DanmakuParserFactory)
    /**
     * The loader factory hands every DanmuView the same loader instance. The context, parser and
     * filters are created separately for each view.
     */
    private val danmakuLoaderLazy = lazy(DanmakuLoaderFactory)
    private val keywordFilterLazy = lazy(KeywordFilterFactory)
    private val regexFilterLazy = lazy(RegexFilterFactory)
    /**
     * Set to true only by a successful loadDanmakuFile and cleared by y(). sendDanmu does nothing
     * while it is false.
     */
    private var dataLoaded = false
    /**
     * Assigned in attach. Reading it before attach throws UninitializedPropertyAccessException.
     */
    private lateinit var controlWrapper: PlayerControl
    /**
     * Position to apply on the next resumePlayback; -1 means none. It is exposed as a plain Java
     * field so callers can set it directly, and resumePlayback resets it after use.
     */
    @JvmField
    var pendingSeek: Long = -1
    private val mDanmakuContext: DanmakuContext by danmakuContextLazy
    private val mDanmakuParser: DanmakuParser by danmakuParserLazy
    private val mDanmakuLoader: DanmakuLoader by danmakuLoaderLazy
    private val mKeywordFilter: KeywordFilter by keywordFilterLazy
    private val mRegexFilter: RegexFilter by regexFilterLazy

    /**
     * All three constructors run the same sequence: configure the context, register callback, then
     * apply the show or hide setting.
     */
    constructor(context: Context?) : super(context) {
        initDanmakuConfig()
        setCallback(callback)
        applyPlaybackSettings()
    }

    constructor(context: Context?, attrs: AttributeSet?) : super(context, attrs) {
        initDanmakuConfig()
        setCallback(callback)
        applyPlaybackSettings()
    }

    constructor(context: Context?, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        initDanmakuConfig()
        setCallback(callback)
        applyPlaybackSettings()
    }

    /**
     * 发送弹幕消息的方法
     * @param danmuBean 弹幕消息的相关信息
     */
    fun sendDanmu(danmuBean: SendDanmuBean) {
        // A call made before loadDanmakuFile succeeds, or after y(), is dropped here.
        if (!dataLoaded) return
        // "1" gives type 1 and "5" gives type 5. Any other value, for example "2", falls back to
        // 4.
        val type = when (danmuBean.type) {
            "1" -> {
                1
            }
            "5" -> {
                5
            }
            else -> {
                4
            }
        }

        // Any exception, such as Color.parseColor rejecting an unrecognized color string, abandons
        // this danmaku before it is added.
        try {
            val factory = mDanmakuContext.p
            val danmaku = factory.createDanmaku(
                type,
                factory.context
            )
            danmaku.text = danmuBean.text
            danmaku.padding = 5
            danmaku.textColor = Color.parseColor(danmuBean.color)
            danmaku.textShadowColor =
                ContextCompat.getColor(context, R.color.dkplayer_theme_color)
            // Timed 500 units after currentTime, so currentTime 12000 gives 12500.
            danmaku.time = currentTime + 500
            // 将弹幕加入绘制任务并刷新
            val handler = c
            // c is read once into a local so the checks and later uses see the same handler. If
            // the handler or its draw task is missing, the danmaku is not added.
            if (handler != null) {
                val drawTask = handler.drawTask
                if (drawTask != null) {
                    // Flags and timer are taken from the handler before addDanmaku. Message 11 is
                    // then sent to the handler.
                    danmaku.flags = handler.danmakuContext.n
                    danmaku.timer = handler.timer
                    drawTask.addDanmaku(danmaku)
                    handler.obtainMessage(11).sendToTarget()
                }
            }
        } catch (e: java.lang.Exception) {
            // 发送失败时忽略
        }
    }

    // 配置弹幕参数，
    private fun initDanmakuConfig() {
        // 需要防止重叠的弹幕类型。
        val maximumFilters: MutableMap<Int, Boolean?> = HashMap()
        // Types 6, 1, 5 and 4 each map to true. This map is registered under "1019_Filter" and
        // sent with OVERLAPPING_ENABLE. overlapping is 0 when allowMove is true and 2 otherwise,
        // and is stored into r as a byte.
        maximumFilters[6] = true
        maximumFilters[1] = true
        maximumFilters[5] = true
        maximumFilters[4] = true
        // 设置重叠弹幕的处理方式
        val overlapping = if (PlayerInitializer.Danmu.allowMove) 0 else 2

        // 使用当前配置初始化弹幕上下文参数。
        mDanmakuContext.apply {
            // 开启重复合并
            if (!j) {
                // This block runs only while j is false, so a repeated setup does not send the
                // DUPLICATE_MERGING_ENABLED notification again.
                j = true
                n.updateFilterFlag()
                b(DanmakuContext.DanmakuConfigTag.DUPLICATE_MERGING_ENABLED, true)
            }
            // Because of the explicit label, this sets the view's own e, not the context's.
            this@DanmuView.e = true
            // 防止弹幕重叠
            l = true
            e("1019_Filter", maximumFilters, false)
            n.updateFilterFlag()
            b(DanmakuContext.DanmakuConfigTag.OVERLAPPING_ENABLE, maximumFilters)
            r = overlapping.toByte()
            // c receives the keyword and regex filter instances here. Keywords are added to the
            // keyword filter only at the end of this method; an empty keywords list adds none.
            mDanmakuContext.c(mKeywordFilter) // 添加关键字过滤器
            mDanmakuContext.c(mRegexFilter)  // 添加正则过滤器
        }
        // 应用弹幕大小配置
        applyScale()
        // 应用弹幕速度配置
        applySpeed()
        // 应用弹幕透明度配置
        applyTransparency()
        // 应用弹幕的描边。
        applyStrokeWidth()
        // 应用可见性配置
        applyR2LVisibility()
        // Like the other apply* methods, these are public and read PlayerInitializer.Danmu each
        // time, so they can be called again after a setting changes.
        applyFixedTopVisibility()
        applyFixedBottomVisibility()
        // 应用弹幕行数和总数配置
        applyMaxLines()
        applyMaxNums()
        // 添加关键词过滤
        val filterKeywords = PlayerInitializer.Danmu.keywords
        for (keyword in filterKeywords) {
            mKeywordFilter.addKeyword(keyword)
        }
    }

    /**
     * Initialized before each constructor body runs, so setCallback(callback) receives this
     * object. Only onPrepared does work: it uses View.post so that resumePlayback runs on the UI
     * thread.
     */
    val callback: DanmakuDrawHandler.Callback = object : DanmakuDrawHandler.Callback {
        override fun onTimerUpdated(timer: DrawTimer) {}
        override fun onPrepared() {
            post { resumePlayback() }
        }

        override fun onDrawingStarted() {}
        override fun onDrawingFinished() {}
    }


    /**
     * 加载弹幕文件，数据可用时准备弹幕。
     * @param dmPath 弹幕文件路径
     */
    fun loadDanmakuFile(dmPath: String) {
        // Success is judged only by dataSource being non-null after the shared loader's load call.
        mDanmakuLoader.load(dmPath)
        if (mDanmakuLoader.dataSource != null) {
            mDanmakuParser.load(mDanmakuLoader.dataSource)
            // x gets the parser and context only when data exists. Otherwise dataLoaded stays
            // false and sendDanmu stays disabled.
            x(mDanmakuParser, mDanmakuContext)
            dataLoaded = true
        } else {
            dataLoaded = false
        }
    }

    /**
     * Passes speed to f unchanged, unlike applySpeed, which converts the percentage setting first.
     */
    fun setSpeed(speed: Float) {
        mDanmakuContext.f(speed)
    }

    override fun onPlayStateChanged(playState: Int) {
        // Codes -1, 4, 5 and 6 call v() when t() is true, and 0 goes to the y() override below.
        // Code 3 resumes when t() is true. Code 7 resumes only if t() holds, the handler exists
        // and is paused, and the player reports playing. Any other code is ignored.
        when (playState) {
            -1, 4, 5, 6 -> {
                // 暂停弹幕
                if (t()) v()
            }
            0 -> {
                y()
            }
            3 -> {
                if (t()) resumePlayback()
            }
            7 -> {
                // 弹幕处于暂停且播放器正在播放时恢复弹幕
                val handler = c
                // Because of short-circuiting, controlWrapper is read only after the first three
                // checks pass.
                if (t() && handler != null && handler.paused && controlWrapper.isPlaying()) {
                    resumePlayback()
                }
            }
        }
    }

    private fun resumePlayback() {
        // The seek is consumed and reset here, so a later resume does not seek again.
        val seek = pendingSeek
        if (seek != -1L) {
            z(seek)
            pendingSeek = -1
        }
        val handler = c
        // There are three outcomes. A ready handler gets o set to 0 and p posted to it. No handler
        // at all leads to B() then A(0). A handler that isn't ready is left alone here, and
        // callback's onPrepared posts resumePlayback again.
        when {
            handler != null && handler.ready -> {
                o = 0
                handler.post(p)
            }

            handler == null -> {
                B()
                A(0)
            }
        }
    }

    private fun applyPlaybackSettings() {
        // c is null-checked, so with no handler only h and n change.
        if (PlayerInitializer.Play.showDanmaku) {
            h = true
            n = false
            c?.showDanmakus()
        } else {
            h = false
            c?.hideDanmakus()
        }
    }

    fun applySpeed() {
        // A higher setting gives a lower factor. Speed 40 gives (1 - 0.4) * 2.5 = 1.5, speed 0
        // gives 2.5, and speed 100 gives 0, which is raised to the 0.1 floor.
        val speed = PlayerInitializer.Danmu.speed / 100f
        mDanmakuContext.f(
            max(
                0.1f,
                (1 - speed) * 2.5f
            )
        )
    }

    fun applyStrokeWidth() {
        // strokeWidth is read as a percentage of 20, so 50 gives 10. Shadow and projection are
        // switched off and stroke switched on before the width is set on both the paint and the
        // config.
        val strokeWith = PlayerInitializer.Danmu.strokeWidth / 100f * 20f
        val values = floatArrayOf(strokeWith)
        val config = mDanmakuContext.m.config
        config.hasShadow = false
        config.hasStroke = true
        config.hasProjection = false
        val width = values[0]
        config.strokePaint.strokeWidth = width
        config.strokeWidth = width
        mDanmakuContext.b(
            DanmakuContext.DanmakuConfigTag.DANMAKU_STYLE,
            2,
            values
        )
    }

    /**
     * The function applies the scale factor to the DanmakuContext.
     */
    fun applyScale() {
        // scale is read as a percentage of 2.0: 50 gives 1.0, which leaves isTextScaled false, and
        // 75 gives 1.5. Nothing happens when the value already equals b.
        val scaleTextSize = PlayerInitializer.Danmu.scale / 100f * 2.0f
        if (mDanmakuContext.b != scaleTextSize) {
            mDanmakuContext.b = scaleTextSize
            // 清除文字高度缓存
            TextCacheStuffer.heightCache.clear()
            // Both height caches are cleared because their entries were measured at the old scale.
            mDanmakuContext.m.config.textHeightCache.clear()
            val config = mDanmakuContext.m.config
            config.isTextScaled = scaleTextSize != 1.0f
            config.scaleTextSize = scaleTextSize
            mDanmakuContext.n.updateMeasureFlag()
            mDanmakuContext.n.updateVisibleFlag()
            mDanmakuContext.b(
                DanmakuContext.DanmakuConfigTag.SCALE_TEXTSIZE,
                scaleTextSize
            )
        }
    }

    /**
     * The function sets the transparency level of the danmuku by converting the input value to a
     * float between 0 and 1.
     */
    fun applyTransparency() {
        // transparency 80 gives 0.8, and (255 * 0.8).toInt() gives alpha 204. A value of 100 gives
        // 255, which makes isTranslucent false. The field a stores the 0–255 alpha, while the
        // TRANSPARENCY notification carries the 0–1 fraction.
        val transparency = PlayerInitializer.Danmu.transparency / 100f * 1.0f
        val alpha = (255 * transparency).toInt()
        if (alpha != mDanmakuContext.a) {
            mDanmakuContext.a = alpha
            val config = mDanmakuContext.m.config
            config.isTranslucent = alpha != 255
            config.transparency = alpha
            mDanmakuContext.b(
                DanmakuContext.DanmakuConfigTag.TRANSPARENCY,
                transparency
            )
        }
    }

    /**
     * The function applies maximum line restrictions for different types of danmakus based on user
     * settings.
     */
    fun applyMaxLines() {
        val value = PlayerInitializer.Danmu.maxLines
        // A positive maxLines limits types 6 and 1 to that value, so 3 gives {6=3, 1=3}. Zero or a
        // negative value gives null, which sets k to false and unregisters "1018_Filter".
        // MAXIMUN_LINES is sent either the map or null.
        val maxLines = if (value > 0) {
            val maxLinesPair: MutableMap<Int, Int> = LinkedHashMap()
            maxLinesPair[6] = value
            maxLinesPair[1] = value
            maxLinesPair
        } else {
            null
        }
        mDanmakuContext.k = maxLines != null
        if (maxLines == null) {
            mDanmakuContext.o.unregisterFilter("1018_Filter", false)
        } else {
            mDanmakuContext.e("1018_Filter", maxLines, false)
        }
        mDanmakuContext.n.updateFilterFlag()
        mDanmakuContext.b(
            DanmakuContext.DanmakuConfigTag.MAXIMUN_LINES,
            maxLines
        )
    }

    /**
     * The function applies the maximum number of danmakus allowed on the screen and configures the
     * DanmakuContext accordingly.
     */
    fun applyMaxNums() {
        val maxNum = PlayerInitializer.Danmu.maxNum
        val tag = DanmakuContext.DanmakuConfigTag.MAXIMUM_NUMS_IN_SCREEN
        // 0 unregisters both "1011_Filter" and "1012_Filter". -1 unregisters "1011_Filter" and
        // registers "1012_Filter". Any other value, for example 30, registers "1011_Filter" with
        // that count. Every branch sends maxNum.
        when (maxNum) {
            0 -> {
                mDanmakuContext.o.unregisterFilter("1011_Filter", true)
                mDanmakuContext.o.unregisterFilter("1012_Filter", true)
                mDanmakuContext.b(tag, maxNum)
            }
            -1 -> {
                mDanmakuContext.o.unregisterFilter("1011_Filter", true)
                mDanmakuContext.o.registerFilter("1012_Filter")
                mDanmakuContext.b(tag, maxNum)
            }
            else -> {
                mDanmakuContext.e("1011_Filter", maxNum, true)
                mDanmakuContext.n.updateFilterFlag()
                mDanmakuContext.b(tag, maxNum)
            }
        }
    }

    /**
     * The function applies visibility settings for different types of danmakus in a DanmakuContext.
     */
    fun applyR2LVisibility() {
        // Type 1 and the flag go to d, "1010_Filter" is re-registered with f, and the filter flag
        // is refreshed. The e update and the R2L notification happen only when the value changed.
        val r2lShow = PlayerInitializer.Danmu.r2lShow
        mDanmakuContext.d(r2lShow, 1)
        mDanmakuContext.e("1010_Filter", mDanmakuContext.f, true)
        mDanmakuContext.n.updateFilterFlag()
        if (mDanmakuContext.e != r2lShow) {
            mDanmakuContext.e = r2lShow
            mDanmakuContext.b(DanmakuContext.DanmakuConfigTag.R2L_DANMAKU_VISIBILIY, r2lShow)
        }
    }

    /**
     * Same sequence as applyR2LVisibility, using type 5 and the context's c.
     */
    fun applyFixedTopVisibility() {
        val ftShow = PlayerInitializer.Danmu.ftShow
        mDanmakuContext.d(ftShow, 5)
        mDanmakuContext.e("1010_Filter", mDanmakuContext.f, true)
        mDanmakuContext.n.updateFilterFlag()
        if (mDanmakuContext.c != ftShow) {
            mDanmakuContext.c = ftShow
            mDanmakuContext.b(DanmakuContext.DanmakuConfigTag.FT_DANMAKU_VISIBILITY, ftShow)
        }
    }

    /**
     * Same sequence again, using type 4 and the context's d.
     */
    fun applyFixedBottomVisibility() {
        val fbShow = PlayerInitializer.Danmu.fbShow
        mDanmakuContext.d(fbShow, 4)
        mDanmakuContext.e("1010_Filter", mDanmakuContext.f, true)
        mDanmakuContext.n.updateFilterFlag()
        if (mDanmakuContext.d != fbShow) {
            mDanmakuContext.d = fbShow
            mDanmakuContext.b(DanmakuContext.DanmakuConfigTag.FB_DANMAKU_VISIBILITY, fbShow)
        }
    }

    /**
     * Only attach and onPlayStateChanged act; the other ControlLayer callbacks are empty.
     */
    override fun setProgress(totalDuration: Int, currentPosition: Int) {}

    override fun attach(controlWrapper: PlayerControl) {
        this.controlWrapper = controlWrapper
    }

    override fun onPlayerStateChanged(playerState: Int) {}

    override fun onLockStateChanged(isLocked: Boolean) {}

    /**
     * Clears o, drops the loaded flag and any pending seek, and detaches callback before
     * super.y(). sendDanmu then stays disabled until another loadDanmakuFile succeeds.
     */
    override fun y() {
        mDanmakuContext.o.clear()
        dataLoaded = false
        pendingSeek = -1
        setCallback(null)
        super.y()
    }

    override fun onVisibilityChanged(visible: Boolean, anim: Animation?) {}

}
