package util

import java.security.MessageDigest

object HashUtils {
    /** Lower-case MD5 hex of the text's UTF-8 bytes. */
    @JvmStatic
    fun hash(text: String): String =
        MessageDigest.getInstance("MD5").digest(text.toByteArray()).joinToString("") { "%02x".format(it) }
}
