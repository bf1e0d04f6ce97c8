package app.cotton.storage

import io.objectbox.BoxStoreBuilder
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RuntimeEnvironment
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class SearchHistoryStoreTest {

    private fun openStore() = BoxStoreBuilder(null).androidContext(RuntimeEnvironment.getApplication()).build()

    private fun recentKeys(tag: Int) = LocalDataStore.findRecentHistory(tag).map { it.key }

    @After
    fun closeStore() {
        LocalDataStore.boxStore?.close()
        LocalDataStore.boxStore = null
    }

    @Test
    fun searchHistoryIsNewestFirstPerTagAndOutlivesTheStore() {
        // The store App opened at launch.
        assertEquals(true, LocalDataStore.boxStore != null)
        // What SearchActivity saves on each search (tag 0); tag 2 is the comic search's history.
        for (key in listOf("alpha", "beta", "gamma")) {
            LocalDataStore.saveHistory(key, 0)
            Thread.sleep(5)
        }
        LocalDataStore.saveHistory("comic", 2)
        Thread.sleep(5)
        // Searching a key again moves it to the top instead of adding a second row.
        LocalDataStore.saveHistory("alpha", 0)
        assertEquals(listOf("alpha", "gamma", "beta"), recentKeys(0))

        LocalDataStore.boxStore!!.close()
        LocalDataStore.boxStore = openStore()
        assertEquals(listOf("alpha", "gamma", "beta"), recentKeys(0))
        assertEquals(listOf("comic"), recentKeys(2))

        LocalDataStore.clearHistory(0)
        assertEquals(emptyList<String>(), recentKeys(0))
        assertEquals(listOf("comic"), recentKeys(2))
    }
}
