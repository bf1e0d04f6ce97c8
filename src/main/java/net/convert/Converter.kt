package net.convert

import com.drake.net.exception.ConvertException
import com.drake.net.exception.RequestParamsException
import com.drake.net.exception.ServerResponseException
import download.request.DownloadFileDir
import download.request.DownloadFileName
import java.io.File
import java.lang.reflect.Type
import net.braretro.NetConfig
import okhttp3.Response

/**
 * Turns a response into the type a request asked for.
 */
interface Converter {

    fun <R> convert(succeed: Type, response: Response): R?

    /**
     * Handles the types that need no parsing: the [Response] itself, String, ByteArray, and File (the
     * body is saved as the request's download file). Any other type throws [ConvertException], so a
     * parsing converter can run this first and parse only then.
     */
    object DefaultConverter : Converter {
        @Suppress("UNCHECKED_CAST")
        override fun <R> convert(succeed: Type, response: Response): R? {
            if (succeed === Response::class.java) return response as R
            if (succeed !== String::class.java && succeed !== ByteArray::class.java && succeed !== File::class.java) {
                throw ConvertException(response, "No converter for $succeed")
            }
            val code = response.code
            if (code in 400..499) throw RequestParamsException(response, code.toString())
            if (code >= 500) throw ServerResponseException(response, code.toString())
            val body = response.body ?: throw ConvertException(response, "Empty body")
            return when {
                succeed === String::class.java -> body.string() as R
                succeed === ByteArray::class.java -> body.bytes() as R
                else -> download(response) as R
            }
        }

        private fun download(response: Response): File {
            val request = response.request
            val dir = request.tag(DownloadFileDir::class.java)?.value
                ?: NetConfig.app.filesDir.absolutePath
            val name = request.tag(DownloadFileName::class.java)?.value
            // Without a file name, a dir that is not an existing folder is the whole target path.
            val file = when {
                name != null -> File(dir, name)
                File(dir).isDirectory -> File(dir, request.url.pathSegments.lastOrNull { it.isNotEmpty() } ?: "download")
                else -> File(dir)
            }
            file.parentFile?.mkdirs()
            val temp = File(file.path + ".net-download")
            val listener = request.tag(com.drake.net.interfaces.ProgressListener::class.java)
            if (listener == null) {
                response.body!!.byteStream().use { input -> temp.outputStream().use { input.copyTo(it) } }
            } else {
                // The listener hears each rise of the whole percent, and the end once.
                val progress = com.drake.net.component.Progress(0, response.body!!.contentLength())
                var percent = -1
                response.body!!.byteStream().use { input ->
                    temp.outputStream().use { output ->
                        val buffer = ByteArray(DEFAULT_BUFFER_SIZE)
                        while (true) {
                            val n = input.read(buffer)
                            if (n < 0) break
                            output.write(buffer, 0, n)
                            progress.currentByteCount += n
                            if (progress.a() > percent) {
                                percent = progress.a()
                                listener.a(progress)
                            }
                        }
                    }
                }
                if (progress.totalByteCount <= 0) progress.totalByteCount = progress.currentByteCount
                if (percent < 100) listener.a(progress)
            }
            if (!temp.renameTo(file)) {
                temp.copyTo(file, overwrite = true)
                temp.delete()
            }
            return file
        }
    }
}
