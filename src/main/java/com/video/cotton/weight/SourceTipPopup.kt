/*
 * Shows a centred dialog that confirms a source switch through detailsViewModel.changeSource. The
 * arguments depend on type: DEFAULT_TYPE passes (0, 0), 1 passes (-1, -1), and any other value
 * calls nothing. The remember checkbox sets the shared Play.isEnabled flag to the opposite of its
 * checked state. While that flag is false, each button stores its result in Play.sourceTipChoice:
 * 1 for confirm and 0 for cancel.
 */
package com.video.cotton.weight

import android.annotation.SuppressLint
import android.content.Context
import android.view.Surface
import com.core.video.help.PlayerInitializer.Play
import com.lxj.xpopup.core.CenterPopupView
import com.lxj.xpopup.util.h_2
import com.video.cotton.R
import com.video.cotton.databinding.ChangeSourcePopupBinding
import com.video.cotton.ui.DetailsViewModel
import click.throttleClick

@SuppressLint("ViewConstructor")
class SourceTipPopup(context: Context,
                     val detailsViewModel: DetailsViewModel,
                     val type: Int) : CenterPopupView(context) {


    override fun getPopupWidth(): Int {
        // Rotations of 90 and 270 degrees mean landscape, where the width becomes 0.46 times the
        // h_2.p value; other rotations keep the default width.
        val rotation = activity.windowManager.defaultDisplay.rotation
        return if (rotation == Surface.ROTATION_90 || rotation == Surface.ROTATION_270) {
            ((h_2.p(activity) * .46).toInt())
        } else {
            super.getPopupWidth()
        }
    }

    override fun onCreate() {
        super.onCreate()
        ChangeSourcePopupBinding.bind(popupImplView).run binding@{
            btnCancel.throttleClick {
                // A choice is recorded only while remembering is on, that is, when Play.isEnabled
                // is false.
                if (!Play.isEnabled) {
                    Play.sourceTipChoice = 0
                }
                dismiss()
            }
            btnConfirm.throttleClick {
                if (type == DEFAULT_TYPE) {
                    detailsViewModel.changeSource(0, 0)
                } else if (type == 1) {
                    detailsViewModel.changeSource(-1, -1)
                }
                if (!Play.isEnabled) {
                    Play.sourceTipChoice = 1
                }
                dismiss()
            }
            // The checked state is set before the listener is attached, so this initial value does
            // not write back to Play.isEnabled.
            rememberCheckBox.isChecked = !Play.isEnabled
            rememberCheckBox.setOnCheckedChangeListener { _, isChecked ->
                Play.isEnabled = !isChecked
            }
        }
    }

    override fun getImplLayoutId(): Int {
        return R.layout.change_source_popup
    }

    companion object {
        const val DEFAULT_TYPE = 0
    }
}
