/*
 * Keeps a shared list of activities in the order they were added; push is addActivity under
 * another name, and removeActivity drops the first equal entry.
 */
package stack

import android.app.Activity

/** The activities alive now, oldest first. */
object ActivityStack {
    @JvmField
    val activities = mutableListOf<Activity>()

    fun addActivity(activity: Activity) {
        activities.add(activity)
    }

    fun push(activity: Activity) = addActivity(activity)

    fun removeActivity(activity: Activity) {
        activities.remove(activity)
    }
}
