/*
 * Maps bottom navigation selections to main pager pages: home to 0, topic to 1, find to 2 and mine
 * to 3.
 */
package app.navigation

import android.view.MenuItem
import com.cotton.app.R
import com.google.android.material.navigation.NavigationBarView
import com.video.cotton.databinding.ActivityMainBinding

/**
 * binding is cast to ActivityMainBinding for each menu selection.
 */
class BottomNavListener(@JvmField val binding: Any) :
        NavigationBarView.OnItemSelectedListener {
    override fun onNavigationItemSelected(item: MenuItem): Boolean {
        val mainBinding = binding as ActivityMainBinding
        when (item.itemId) {
            // Passing false turns off smooth scrolling, so the page switches at once.
            R.id.menu_home -> mainBinding.mainPager.setCurrentItem(0, false)
            R.id.menu_topic -> mainBinding.mainPager.setCurrentItem(1, false)
            R.id.menu_find -> mainBinding.mainPager.setCurrentItem(2, false)
            R.id.menu_mine -> mainBinding.mainPager.setCurrentItem(3, false)
        }
        // True is returned for every item, including unmatched ids, so the bar always shows the
        // tapped item as selected.
        return true
    }
}
