package files

import java.io.File

/** Total size in bytes of the files under [dir] (a file gives its own length). */
fun sizeOf(dir: File): Long =
    if (dir.isFile) dir.length() else dir.listFiles()?.sumOf { sizeOf(it) } ?: 0L

/** Deletes everything under [dir], keeping [dir] itself. */
fun clearDir(dir: File) {
    dir.listFiles()?.forEach { it.deleteRecursively() }
}
