package app.cotton.storage

import android.util.Base64

/** Decodes Base64 text of a scraped page, as a source rule's "base64" decode step asks. */
object Base64Decoder {
    fun decode(text: String): ByteArray = Base64.decode(text, Base64.DEFAULT)
}
