package com.core.video.help

import app.core.AppHolder
import java.io.File

/**
 * The player's settings for this run. Several names of one setting (the names its callers use) read
 * and write the same value; percentages are 0-100.
 */
object PlayerInitializer {

    /** Privileges unlocked by a reward ad until [unlockedUntil] (ms); nothing here grants it. init() drops an expired unlock. */
    object Ad {
        var unlockedUntil = 0L

        fun isUnlocked(): Boolean = System.currentTimeMillis() < unlockedUntil

        fun init() {
            if (!isUnlocked()) unlockedUntil = 0L
        }
    }

    object Play {
        /** The player follows the phone's rotation into and out of fullscreen. */
        var autoRotate = false

        @JvmStatic
        fun isAutoRotate(): Boolean = autoRotate

        /** Ask before switching a failed source; once "remember" is ticked, [sourceTipChoice] decides (1 switches, 0 stays). */
        var isEnabled = true
        var sourceTipChoice = 0

        @JvmStatic
        fun isAskSwitch(): Boolean = isEnabled

        @JvmStatic
        fun switchType(): Int = sourceTipChoice
        /** Danmaku layer shown. */
        var showDanmaku = true

        @JvmStatic
        fun isShowDanmaku(): Boolean = showDanmaku

        var danmuOpen: Boolean
            get() = showDanmaku
            set(value) { showDanmaku = value }

        @JvmStatic
        var speed = 1.0f

        @JvmStatic
        var isHideBottomProgress = false

        /** Skip the ending: stop [skipEndingTime] ms before the end. */
        @JvmStatic
        var isSkipEnding = false

        @JvmStatic
        var skipEndingTime = 0L

        /** Skip the opening: start no earlier than [headSkipPosition] ms. */
        var headSkipOn = false

        var headSkipPosition = 0L

        @JvmStatic
        fun isHeadSkip(): Boolean = headSkipOn

        @JvmStatic
        fun getHeadPosition(): Long = headSkipPosition

        /** Index of the screen scale mode in the player's list. */
        @JvmStatic
        var screenScale = 0

        @JvmStatic
        var videoId = ""

        /** Settings switched in the about screen. */
        var autoPlay = false

        var autoNext = false

        /** Segments a download task fetches at once. */
        var threadCount = 3

        /** Folder the downloaded videos are saved under. */
        val downloadPath: String
            get() = File(AppHolder.getContext().getExternalFilesDir(null) ?: AppHolder.getContext().filesDir, "download").absolutePath
    }

    object Danmu {
        @JvmStatic
        var speed = DEFAULT_SPEED

        /** Text size, 50 is the normal size. */
        @JvmStatic
        var scale = DEFAULT_SCALE

        var danmuSize: Int
            get() = scale
            set(value) { scale = value }

        @JvmStatic
        var transparency = DEFAULT_TRANSPARENCY

        var opacity: Int
            get() = transparency
            set(value) { transparency = value }

        @JvmStatic
        var strokeWidth = DEFAULT_STROKE

        var danmuArea: Int
            get() = strokeWidth
            set(value) { strokeWidth = value }

        /** Rows per danmaku type, 0 for no limit. */
        @JvmStatic
        var maxLines = 0

        var line: Int
            get() = maxLines
            set(value) { maxLines = value }

        /** Danmaku on screen at once: 0 no limit, -1 automatic, otherwise the number. */
        @JvmStatic
        var maxNum = 0

        var limit: Int
            get() = maxNum
            set(value) { maxNum = value }

        @JvmStatic
        var r2lShow = true

        var isHideRangeL2r: Boolean
            get() = !r2lShow
            set(value) { r2lShow = !value }

        @JvmStatic
        var ftShow = true

        var isHideRangeTop: Boolean
            get() = !ftShow
            set(value) { ftShow = !value }

        @JvmStatic
        var fbShow = true

        var isHideRangeBottom: Boolean
            get() = !fbShow
            set(value) { fbShow = !value }

        /** Overlapping rows allowed when the screen is full. */
        @JvmStatic
        var allowMove = true

        @JvmField
        val keywords: MutableList<String> = mutableListOf()

        /** Type and color of the danmaku the user sends. */
        @JvmStatic
        var type = "1"

        @JvmStatic
        var color = "#FFFFFF"

        @JvmStatic
        fun defaultColor(): String = color

        @JvmStatic
        fun defaultSize(): Int = 25

        /** Puts every danmaku setting back to its default. */
        @JvmStatic
        fun clearDanmu() {
            speed = DEFAULT_SPEED
            scale = DEFAULT_SCALE
            transparency = DEFAULT_TRANSPARENCY
            strokeWidth = DEFAULT_STROKE
            maxLines = 0
            maxNum = 0
            r2lShow = true
            ftShow = true
            fbShow = true
            allowMove = true
            keywords.clear()
        }

        private const val DEFAULT_SPEED = 60
        private const val DEFAULT_SCALE = 50
        private const val DEFAULT_TRANSPARENCY = 100
        private const val DEFAULT_STROKE = 10
    }
}
