package app.binding

import java.io.File

object FileScanner {
    /** Deletes every entry of [dir] except the one named [keep]. */
    @JvmStatic
    fun clean(dir: String, keep: String) {
        File(dir).listFiles()?.forEach { if (it.name != keep) it.deleteRecursively() }
    }

    /** Deletes [path] with everything under it; true when nothing is left. */
    @JvmStatic
    fun deleteDirectory(path: String): Boolean {
        val file = File(path)
        return !file.exists() || file.deleteRecursively()
    }
}
