/*
 * Wraps a directory path string as a distinct inline value type.
 */
package download.request

@JvmInline
value class DownloadFileDir(val value: String)
