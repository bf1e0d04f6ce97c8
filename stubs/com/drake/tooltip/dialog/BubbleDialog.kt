// Stand-in for com.drake.tooltip.dialog.BubbleDialog (Tooltip library, not served): a small modal loading dialog.
package com.drake.tooltip.dialog

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.view.Gravity
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView

open class BubbleDialog @JvmOverloads constructor(
    context: Context,
    title: CharSequence = "加载中",
    themeResId: Int = 0,
) : Dialog(context, if (themeResId ushr 24 != 0) themeResId else android.R.style.Theme_DeviceDefault_Dialog_NoActionBar) {

    private val titleView = TextView(context)

    init {
        val dp = context.resources.displayMetrics.density
        val pad = (16 * dp).toInt()
        val box = LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            gravity = Gravity.CENTER
            setPadding(pad, pad, pad, pad)
            minimumWidth = (120 * dp).toInt()
            background = GradientDrawable().apply {
                cornerRadius = 8 * dp
                setColor(0xCC000000.toInt())
            }
        }
        box.addView(ProgressBar(context))
        titleView.setTextColor(Color.WHITE)
        titleView.setPadding(0, pad / 2, 0, 0)
        box.addView(titleView)
        setContentView(box)
        window?.setBackgroundDrawableResource(android.R.color.transparent)
        setCanceledOnTouchOutside(false)
        titleView.text = title
    }

    override fun setTitle(title: CharSequence?) {
        titleView.text = title
    }

    /** Changes the text under the spinner. */
    fun b(title: CharSequence?) = setTitle(title)
}
