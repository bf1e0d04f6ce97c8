/*
 * Handles a page-mode radio change. It recolors all five mode radio buttons with the selection and
 * menu font colors of the current style, then maps the checked id to a PageMode. If the popup has
 * a page loader, it applies the mode to the loader and its page view, saves it and redraws.
 */
package app.ui.readsetting

import android.widget.RadioGroup
import app.util4.setRadioButtonColors
import com.lanrorex.novel.R
import com.lanrorex.novel.databinding.PopupReadSettingBinding
import com.lanrorex.novel.dialog.ReadSettingPopup
import com.lanrorex.novel.page.PageMode

class ReadModeChangeListener(private val binding: PopupReadSettingBinding, private val popup: ReadSettingPopup) : RadioGroup.OnCheckedChangeListener {
    override fun onCheckedChanged(radioGroup: RadioGroup, check: Int) = with(binding) {
        val popup = popup
        // Each button gets the same two colors from colorList at styleIndex, read again on every
        // change.
        binding.coverRadio.setRadioButtonColors(
            popup.colorList.get(popup.styleIndex).selColor,
            popup.colorList.get(popup.styleIndex).menuFontColor
        )
        binding.noneRadio.setRadioButtonColors(
            popup.colorList.get(popup.styleIndex).selColor,
            popup.colorList.get(popup.styleIndex).menuFontColor
        )
        binding.scrollRadio.setRadioButtonColors(
            popup.colorList.get(popup.styleIndex).selColor,
            popup.colorList.get(popup.styleIndex).menuFontColor
        )
        binding.simulationRadio.setRadioButtonColors(
            popup.colorList.get(popup.styleIndex).selColor,
            popup.colorList.get(popup.styleIndex).menuFontColor
        )
        binding.slideRadio.setRadioButtonColors(popup.colorList.get(popup.styleIndex).selColor,
            popup.colorList.get(popup.styleIndex).menuFontColor)

        // Any id not listed falls back to SIMULATION.
        val mode = when (check) {
            R.id.mRbCover -> PageMode.COVER
            R.id.mRbSlide -> PageMode.SLIDE
            R.id.mRbScroll -> PageMode.SCROLL
            R.id.mRbNone -> PageMode.NONE
            else -> PageMode.SIMULATION
        }
        // Without a page loader, only the colors change and nothing is saved.
        val pageLoader = popup.pageLoader
        if (pageLoader != null) {
            pageLoader.pageMode = mode
            pageLoader.pageView!!.setPageMode(pageLoader.pageMode)
            // The page mode is stored by its ordinal
            pageLoader.mSettingManager.preferences.putInt("shared_read_mode", pageLoader.pageMode.ordinal)
            // The redraw comes after the mode is set, so the current page shows in the new mode.
            pageLoader.pageView!!.drawPage(false)
        }
        Unit
    }
}
