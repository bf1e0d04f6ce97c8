/*
 * load stores the text, and parse walks it with an XML pull parser. Each d element whose p
 * attribute has at least four comma-separated fields becomes a danmaku, and the list comes back
 * sorted by appearance time. Null text gives an empty list.
 */
package loading

import android.graphics.Color
import android.util.Xml
import com.core.video.weight.danmaku.model.android.DanmakuContext
import model.BaseDanmaku
import org.xmlpull.v1.XmlPullParser
import java.io.StringReader

/**
 * Parses a danmaku XML file: `<i><d p="seconds,type,size,color,...">text</d>...</i>`, with the
 * color as a decimal RGB number.
 */
class DanmakuParser {
    private var source: String? = null

    fun load(dataSource: String?) {
        source = dataSource
    }

    fun parse(context: DanmakuContext): List<BaseDanmaku> {
        val text = source ?: return emptyList()
        val list = ArrayList<BaseDanmaku>()
        val parser = Xml.newPullParser()
        try {
            parser.setInput(StringReader(text))
            var event = parser.eventType
            while (event != XmlPullParser.END_DOCUMENT) {
                if (event == XmlPullParser.START_TAG && parser.name == "d") {
                    val p = parser.getAttributeValue(null, "p")?.split(",")
                    // nextText is read before p is checked, so the parser moves past the element's
                    // text even when the entry is skipped.
                    val body = parser.nextText()
                    if (p != null && p.size >= 4) {
                        val type = p[1].toIntOrNull() ?: 1
                        // Types 1 to 3 all become 1, the scrolling kind; other types such as 4 and
                        // 5 pass through unchanged.
                        val danmaku = context.p.createDanmaku(if (type in 1..3) 1 else type, context)
                        // Seconds to milliseconds: "12.5" gives 12500.
                        danmaku.time = ((p[0].toDoubleOrNull() ?: 0.0) * 1000).toLong()
                        danmaku.textSize = p[2].toFloatOrNull() ?: 25f
                        // OR with Color.BLACK sets alpha to 255, so plain RGB 16711680 becomes
                        // opaque red.
                        danmaku.textColor = (p[3].toLongOrNull() ?: 0xffffffL).toInt() or Color.BLACK
                        danmaku.text = body
                        danmaku.flags = context.n
                        list.add(danmaku)
                    }
                }
                event = parser.next()
            }
        } catch (e: Exception) {
            // a damaged file keeps what was read before the fault
        }
        list.sortBy { it.time }
        return list
    }
}
