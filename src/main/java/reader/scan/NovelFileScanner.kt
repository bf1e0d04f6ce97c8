/*
 * Lists one folder's direct children and keeps either only visible subdirectories or visible
 * directories plus non-empty .txt files. It sorts them with directories first and then by
 * case-insensitive name, and wraps each as a FileTxtBean inside a LocalBean. The filter and
 * comparator classes are plugged into listFiles and sortedWith.
 */
package reader.scan

import android.net.Uri
import android.provider.MediaStore
import com.video.cotton.bean.novel.FileTxtBean
import com.video.cotton.bean.novel.LocalBean
import java.io.File
import java.io.FileFilter

object NovelFileScanner {
    /**
     * Together with the constants below, this describes a MediaStore query for paths ending in
     * .txt, sorted by display name descending.
     */
    val FILES_URI: Uri = Uri.parse("content://media/external/file")
    const val SELECTION = "_data like ?"
    const val TXT_PATTERN = "%.txt"
    const val SORT_ORDER = "_display_name DESC"
    val PROJECTION = arrayOf(
        MediaStore.Files.FileColumns.DATA,
        MediaStore.Files.FileColumns.DISPLAY_NAME
    )

    
    fun scanTxtFiles(folder: File?, foldersOnly: Boolean): LocalBean {
        val result = LocalBean()
        val files = mutableListOf<FileTxtBean>()
        // listFiles gives null if folder is not a readable directory, and a null folder skips the
        // call; in both cases the result's list stays unset.
        val fileList = folder?.listFiles(if (foldersOnly) DirectoryFilter() else TxtFileFilter())

        if (fileList != null) {
            fileList.sortedWith(FileOrderComparator()).forEach { file ->
                with(FileTxtBean()) {
                    mFile = file
                    type = 2
                    files.add(this)
                }
            }
            result.list = files
        }

        return result
    }

    
    class DirectoryFilter : FileFilter {
        override fun accept(pathname: File): Boolean {
            if (pathname.name.startsWith(".")) {
                return false
            }

            val isDir = pathname.isDirectory
            val isFile = pathname.isFile

            return isDir && !isFile
        }
    }

    
    class TxtFileFilter : FileFilter {
        override fun accept(pathname: File): Boolean {
            // 过滤掉隐藏文件
            if (pathname.name.startsWith(".")) {
                return false
            }

            // 文件夹直接过
            // txt文件不为空
            if (!pathname.isDirectory &&
                (pathname.length() == 0L ||
                        !pathname.name.endsWith(".txt"))
            ) {
                return false
            }

            return true
        }
    }

    
    class FileOrderComparator : Comparator<File> {
        override fun compare(leftFile: File, rightFile: File): Int {
            // Put directories at the top
            when {
                // Example: directory z sorts before file a.txt, while files b.txt and A.txt order
                // by name ignoring case, putting A.txt first.
                leftFile.isDirectory && rightFile.isFile ->
                    return -1

                rightFile.isDirectory && leftFile.isFile ->
                    return 1
            }

            // If both are files or both are directories, sort alphabetical,
            // ignoring the case of the letters.
            return leftFile.name.compareTo(rightFile.name, ignoreCase = true)
        }
    }
}
