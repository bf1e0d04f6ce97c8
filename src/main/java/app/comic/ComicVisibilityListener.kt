/*
 * Shows the comic progress text while the button is checked and hides it otherwise. 0 and 8 are
 * View.VISIBLE and View.GONE.
 */
package app.comic

import android.widget.CompoundButton
import com.video.cotton.databinding.ActivityReadComicBinding

class ComicVisibilityListener(
    private val binding: ActivityReadComicBinding
) : CompoundButton.OnCheckedChangeListener {

    override fun onCheckedChanged(button: CompoundButton, isChecked: Boolean) {
        val visibility = if (isChecked) 0 else 8
        binding.comicProText.visibility = visibility
    }
}
