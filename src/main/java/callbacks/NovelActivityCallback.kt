package callbacks

import android.content.Context

/** A novel screen's host: the context its navigation starts activities from. */
interface NovelActivityCallback {
    val context: Context
}
