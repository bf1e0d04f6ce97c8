package app.setting

import android.content.Context
import android.content.SharedPreferences
import com.lanrorex.novel.page.PageMode
import com.lanrorex.novel.page.PageStyle
import net.braretro.NetConfig
import util.BookStore

/**
 * The reader's settings (text size, page mode, page style, night mode, brightness), kept in the
 * app's "read_setting" preferences.
 */
class ReadSettingManager private constructor(context: Context) {

    /** Typed access to the settings file; a missing key gives the default. */
    class Prefs(private val sp: SharedPreferences) {
        fun getBoolean(key: String, def: Boolean = false): Boolean = sp.getBoolean(key, def)
        fun getInt(key: String, def: Int = 0): Int = sp.getInt(key, def)
        fun putBoolean(key: String, value: Boolean) = sp.edit().putBoolean(key, value).apply()
        fun putInt(key: String, value: Int) = sp.edit().putInt(key, value).apply()
    }

    val preferences = Prefs(context.getSharedPreferences("read_setting", Context.MODE_PRIVATE))
    val prefs get() = preferences

    /** Body text size in pixels. */
    val textSize: Int get() = preferences.getInt(TEXT_SIZE, BookStore.toPx(19))

    val pageMode: PageMode
        get() = PageMode.values().getOrElse(preferences.getInt(PAGE_MODE, 0)) { PageMode.SIMULATION }

    /** The chosen day style; [currentPageStyle] is the one in use (night style at night). */
    var pageStyle: PageStyle
        get() = PageStyle.values().getOrElse(preferences.getInt(PAGE_STYLE, 0)) { PageStyle.BG_1 }
        set(value) = preferences.putInt(PAGE_STYLE, value.ordinal)

    var isNightMode: Boolean
        get() = preferences.getBoolean(NIGHT_MODE)
        set(value) = preferences.putBoolean(NIGHT_MODE, value)

    val currentPageStyle: PageStyle get() = if (isNightMode) PageStyle.NIGHT else pageStyle

    fun getReadStyle(): PageStyle = currentPageStyle

    companion object {
        const val TEXT_SIZE = "shared_read_text_size"
        const val PAGE_MODE = "shared_read_mode"
        const val PAGE_STYLE = "shared_read_bg"
        const val NIGHT_MODE = "shared_night_mode"

        @Volatile
        private var sInstance: ReadSettingManager? = null

        @JvmStatic
        fun getInstance(): ReadSettingManager =
            sInstance ?: synchronized(this) {
                sInstance ?: ReadSettingManager(NetConfig.app.applicationContext).also { sInstance = it }
            }

        @JvmStatic
        fun instance(): ReadSettingManager = getInstance()
    }
}
