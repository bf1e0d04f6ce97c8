package parser

import java.io.BufferedReader

/** Splits a playlist into its lines, trimmed, blank lines dropped. */
object M3U8LineParser {
    @JvmStatic
    fun parse(reader: BufferedReader): List<String> =
        reader.lineSequence().map { it.trim() }.filter { it.isNotEmpty() }.toList()
}
