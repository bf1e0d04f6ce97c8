package util

/** Ids of books found on the book sources. */
object IdUtils {
    /** The same book (title and author) gets the same id from every source. */
    @JvmStatic
    fun createBookId(key: String): String = BookStore.md5Key16(key)
}
