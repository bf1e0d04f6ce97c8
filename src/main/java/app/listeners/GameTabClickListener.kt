/*
 * Selects a game tab by position, stores that tag's url as the fragment's currentUrl, then calls D
 * on the refresh layout.
 */
package app.listeners

import android.view.View
import com.video.cotton.databinding.FragmentGameBinding
import com.video.cotton.fragment.GameFragment
import github.xuqk.kdtablayout.KDTabLayout

class GameTabClickListener(
    private val binding: FragmentGameBinding,
    private val position: Int,
    private val fragment: GameFragment
) : View.OnClickListener {
    override fun onClick(v: View?) {
        KDTabLayout.g(binding.gameTabLayout, position)
        // position must be a valid index into fragment.tags, or this lookup throws.
        fragment.currentUrl = fragment.tags[position].url
        binding.gameRefresh.D()
    }
}
