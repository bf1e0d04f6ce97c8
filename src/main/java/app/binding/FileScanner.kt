package app.binding

import android.media.MediaScannerConnection
import app.core.AppHolder
import java.io.File

object FileScanner {
    /** Deletes every entry of [dir] except the one named [keep]. */
    @JvmStatic
    fun clean(dir: String, keep: String) {
        File(dir).listFiles()?.forEach { if (it.name != keep) it.deleteRecursively() }
    }

    /** Tells the media store about the file [fileName] in [dir]; deletes nothing. */
    @JvmStatic
    fun scan(dir: String, fileName: String) {
        MediaScannerConnection.scanFile(AppHolder.getContext(), arrayOf(File(dir, fileName).absolutePath), null, null)
    }

    /** Deletes [path] with everything under it; true when nothing is left. */
    @JvmStatic
    fun deleteDirectory(path: String): Boolean {
        val file = File(path)
        return !file.exists() || file.deleteRecursively()
    }
}
