/*
 * Any change of the observed value, whatever it is, selects the home item in the main bottom
 * navigation bar.
 */
package app.lifecycle

import androidx.lifecycle.Observer
import com.cotton.app.R
import com.video.cotton.MainActivity
import com.video.cotton.databinding.ActivityMainBinding

class MainHomeObserver(@JvmField val activity: MainActivity) : Observer<Any?> {
    override fun onChanged(o: Any?) {
        (activity.binding as ActivityMainBinding).bottomNavigation.selectedItemId = R.id.menu_home
    }
}
