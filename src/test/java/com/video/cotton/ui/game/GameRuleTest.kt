/*
 * Checks the game screen against a local BookSite server. The game rules are fetched into
 * LocalDataStore and GameActivity is built. The test then waits for its GameFragment's list, taps
 * the first game and reads the started web intent, and last fills the search box to filter.
 * cotton.site.base is set before getGameRule so the stored rules point at this server, and the
 * server is stopped in finally.
 */
package com.video.cotton.ui.game

import android.os.Looper
import com.video.cotton.loopUntil
import androidx.recyclerview.widget.RecyclerView
import app.cotton.storage.LocalDataStore
import com.drake.brv.utils.models
import com.video.cotton.bean.GameBean
import com.video.cotton.fragment.GameFragment
import com.video.cotton.fragment.HomeViewModel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import server.BookSite

/** GameActivity lists the games of its stored rule, finds one by name and opens a game's page. */
@RunWith(RobolectricTestRunner::class)
class GameRuleTest {

    @Test
    fun listsSearchesAndOpensGames() {
        val site = BookSite().start(0)
        try {
            System.setProperty("cotton.site.base", "http://localhost:${site.port()}")
            HomeViewModel().getGameRule()
            // Rule type 3 holds the game rules; the wait ends once both served rules are stored.
            loopUntil { LocalDataStore.findRulesByType(3).size == 2 }

            val activity = Robolectric.buildActivity(GameActivity::class.java).setup().get()
            // The search results cover the tags and list only once a query is typed.
            assertEquals(android.view.View.GONE, activity.binding.stateGameHome.visibility)
            // The fragment's binding is only read once the fragment is resumed, after the activity
            // has attached it.
            loopUntil { activity.supportFragmentManager.fragments.any { it is GameFragment && it.isResumed } }
            val games = (activity.supportFragmentManager.fragments.first { it is GameFragment } as GameFragment).binding.gameRecycler
            loopUntil { games.models?.size == 3 }
            // Measuring and laying out creates the row views, so the first view holder can be
            // found.
            games.measure(0, 0); games.layout(0, 0, 1080, 1920)
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1))
            games.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<android.view.View>(com.ybioqcn.nkg.R.id.game_item)!!.performClick()
            // nextStartedActivity gives null once the queue is empty, which ends the sequence; any
            // other activities started before GameWebActivity are skipped.
            val web = generateSequence { shadowOf(activity).nextStartedActivity }.first { it.component?.className == GameWebActivity::class.java.name }
            // The play URL carries the game's id from the served list, under the server's port.
            assertEquals("http://localhost:${site.port()}/site/game/play/g1", web.getStringExtra("url"))

            // Only the text is set and no button is clicked, so the search runs on the text change
            // alone.
            activity.binding.editSearch.setText("racer")
            loopUntil { activity.binding.recyclerGameHome.models?.size == 1 }
            assertEquals("Tiny Racer", (activity.binding.recyclerGameHome.models!![0] as GameBean).title)
        } finally {
            site.stop()
        }
    }
}
