/*
 * Compares DBDownVideo items by seriesPos using BookStore.compareValues; any other element type
 * fails the cast.
 */
package app.ui.listeners

import com.video.cotton.bean.DBDownVideo
import util.BookStore
import java.util.Comparator

class DownloadSeriesComparator<T> : Comparator<Any?> {
    override fun compare(o1: Any?, o2: Any?): Int {
        return BookStore.compareValues((o1 as DBDownVideo).seriesPos, (o2 as DBDownVideo).seriesPos)
    }
}
