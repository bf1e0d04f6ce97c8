/*
 * Switches tabs from a click. tabType picks the binding class that the untyped binding is cast to.
 */
package app.listeners

import android.view.View
import androidx.databinding.ViewDataBinding
import com.video.cotton.databinding.FragmentHomeBinding
import com.video.cotton.databinding.PopupChangeNovelBinding
import github.xuqk.kdtablayout.KDTabLayout

class BindingClickListener(
    private val binding: ViewDataBinding,
    private val position: Int,
    private val tabType: Int
) : View.OnClickListener {

    override fun onClick(v: View?) {
        when (tabType) {
            // With HOME_TAB, position becomes the home pager's current page.
            HOME_TAB -> {
                val homeBinding = binding as FragmentHomeBinding
                homeBinding.homePager.currentItem = position
            }
            else -> {
                // Any other tabType needs a PopupChangeNovelBinding. The position goes to
                // KDTabLayout.g for its tab layout and to setType.
                val popupBinding = binding as PopupChangeNovelBinding
                KDTabLayout.g(popupBinding.tabLayout, position)
                popupBinding.setType(position)
            }
        }
    }

    companion object {
        private const val HOME_TAB = 0
    }
}
