/*
 * Wraps a file name string as a distinct inline value type.
 */
package download.request

@JvmInline
value class DownloadFileName(val value: String)
