/*
 * Ranks each VideoGroup 3 if it has downloads, 2 if it has only completed items, and 1 otherwise,
 * then compares o2's rank before o1's, reversing the usual argument order.
 */
package app.ui.listeners

import com.video.cotton.bean.VideoGroup
import util.BookStore
import java.util.Comparator

class VideoGroupComparator<T> : Comparator<Any?> {
    override fun compare(o1: Any?, o2: Any?): Int {
        val byWatch = if ((o2 as VideoGroup).downloadedCount > 0) 3 else
            if (o2.completedCount > 0) 2 else 1
        val byFavorite = if ((o1 as VideoGroup).downloadedCount > 0) 3 else 
            if (o1.completedCount > 0) 2 else 1
        return BookStore.compareValues(byWatch, byFavorite)
    }
}
