/*
 * Binds a DmCommentData item to a single image view, whose hint color follows the item's select
 * flag and whose background follows its drawableId. setVariable and onFieldChange set bits in
 * dirtyFlags and request a rebind, and executeBindings later takes and clears those bits under the
 * lock and updates only the parts they cover. Bit 1 marks a new item, bit 2 a select change and
 * bit 4 a full refresh from invalidateAll.
 */
package com.video.cotton.databinding

import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import app.binding.BindingAdapters
import com.video.cotton.bean.DmCommentData
import com.ybioqcn.nkg.R

class DmCommentItemBindingImpl(component: DataBindingComponent?, view: View) : DmCommentItemBinding(component, view, mapBindings(component, view, 1, null, null)[0] as AppCompatImageView) {

    /**
     * Pending-change bits. The -1 start value is replaced in init by invalidateAll, which leaves
     * only the full-refresh bit 4.
     */
    var dirtyFlags = -1L

    init {
        imageView.tag = null
        setRootTag(view)
        invalidateAll()
    }

    public override fun executeBindings() {
        var flags: Long
        // Reading and clearing under the lock means a change flagged while views are being updated
        // sets bits for the next pass instead of being lost.
        synchronized(this) {
            flags = dirtyFlags
            dirtyFlags = 0L
        }
        val data = commentData
        // Mask 7 covers a new item (1), a select change (2) and a full refresh (4), and any of
        // them recomputes the color.
        val dirtyValue = flags and 7L

        var color = 0
        var resId = 0

        if (0L != dirtyValue) {
            val selected = data?.select ?: false
            if (0L != dirtyValue) {
                flags = if (selected) {
                    16L or flags
                } else {
                    8L or flags
                }
            }
            // A null item counts as not selected, so its hint color is black.
            color = ViewDataBinding.getColorFromResource(imageView, if (selected) R.color.color_theme else com.kwad.sdk.R.color.black)
            // Mask 5 reloads the drawable only for a new item or a full refresh. For example,
            // flags 2 (select only) leaves resId at 0 and the background block below is skipped.
            if (0L != (flags and 5L) && data != null) {
                resId = data.drawableId
            }
        }

        if (0L != (flags and 7L)) {
            with(BindingAdapters) { imageView.setBackgroundHintColor(color) }
        }

        if (0L != (flags and 5L)) {
            // With no item, resId stays 0, which setBackgroundResource treats as removing the
            // background.
            if (resId > -1) {
                imageView.setBackgroundResource(resId)
            } else {
                imageView.background = null
            }
        }
    }

    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            if (0L != dirtyFlags) {
                return true
            }
            return false
        }
    }

    override fun invalidateAll() {
        synchronized(this) {
            dirtyFlags = 4L
        }
        requestRebind()
    }

    // Field id 0 means the whole object changed, 32 is the "select" property
    public override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean {
        // Only the item registered at slot 0 in setVariable is observed.
        if (localFieldId != 0) return false

        val data = `object` as DmCommentData?
        if (fieldId == 0) {
            synchronized(this) {
                dirtyFlags = dirtyFlags or 1L
            }
            return true
        } else {
            if (fieldId == 32) {
                synchronized(this) {
                    dirtyFlags = dirtyFlags or 2L
                }
                return true
            }
            return false
        }
    }

    // 26 is the variable id of the bound item
    override fun setVariable(variableId: Int, variable: Any?): Boolean {
        // updateRegistration moves observation to the new item, so its later property changes
        // reach onFieldChange as slot 0.
        if (26 == variableId) {
            val data = variable as DmCommentData?
            updateRegistration(0, data)
            commentData = data
            synchronized(this) {
                dirtyFlags = 1L or dirtyFlags
            }
            notifyPropertyChanged(26)
            super.requestRebind()
            return true
        } else {
            return false
        }
    }
}
