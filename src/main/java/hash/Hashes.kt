package hash

import util.HashUtils

/** Cache folder name of a url. */
fun toFileName(url: String): String = HashUtils.hash(url)

/** MD5 hex of the text. */
fun String.toSignature(): String = HashUtils.hash(this)
