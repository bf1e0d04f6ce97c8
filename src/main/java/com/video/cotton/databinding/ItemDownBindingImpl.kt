/*
 * Binds a DBDownVideo to a download list row: cover, title, series label, a check box or a state
 * image, a progress bar, and state text with its color. onFieldChange maps each observed property
 * to its own bit (1 whole item, 2 showCheck, 4 checked, 8 downState, 16 progress, 32 stateName, 64
 * stateImg), and invalidateAll sets 128. In executeBindings every view group is masked with 128, 1
 * and its own bit, so a single property change redraws only the views that depend on it. Flags are
 * read and cleared under the lock before any view work starts.
 */
package com.video.cotton.databinding

import android.view.View
import android.widget.LinearLayout
import android.widget.ProgressBar
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import app.binding.BindingAdapters
import com.video.cotton.bean.DBDownVideo
import com.ybioqcn.nkg.R

class ItemDownBindingImpl : ItemDownBinding {

    var dirtyFlags = -1L

    val checkBox: AppCompatTextView
    val coverImage: AppCompatImageView
    val titleText: AppCompatTextView
    val seriesText: AppCompatTextView
    val progressBar: ProgressBar
    val stateText: AppCompatTextView

    constructor(component: DataBindingComponent?, view: View) : this(component, view, mapBindings(component, view, 8, null, null))

    /**
     * Slot 7 (the state image) and slot 0 (the row layout) go to the superclass. The remaining
     * slots 1 to 6 are kept as fields here.
     */
    private constructor(component: DataBindingComponent?, view: View, os: Array<Any?>) : super(component, view, os[7] as AppCompatImageView, os[0] as LinearLayout) {
        image.tag = null
        itemLayout.tag = null
        checkBox = os[1] as AppCompatTextView
        checkBox.tag = null
        coverImage = os[2] as AppCompatImageView
        coverImage.tag = null
        titleText = os[3] as AppCompatTextView
        titleText.tag = null
        seriesText = os[4] as AppCompatTextView
        seriesText.tag = null
        progressBar = os[5] as ProgressBar
        progressBar.tag = null
        stateText = os[6] as AppCompatTextView
        stateText.tag = null
        setRootTag(view)
        invalidateAll()
    }

    public override fun executeBindings() {
        var flags: Long
        synchronized(this) {
            flags = dirtyFlags
            dirtyFlags = 0L
        }

        var item: DBDownVideo? = null
        var seriesLabel: String? = null
        var cover: String? = null
        var title: String? = null
        var stateImg = 0
        var selected = false
        var showCheck = false
        var hideCheck = false
        var color = 0
        var progress = 0
        var progressFlag = false
        var stateName: String? = null

        item = video
        // 255 is the union of all seven property bits and the refresh bit, so no value is derived
        // when nothing is pending.
        if (0L != (255L and flags)) {
            // 129 = 128 | 1: cover, title and series are read only for a new item or a full
            // refresh. The series label always uses the down_series format, with a null series
            // name when there is no item.
            if (0L != (129L and flags)) {
                var seriesName: String? = null
                if (item != null) {
                    seriesName = item.seriesName
                    cover = item.pic
                    title = item.title
                }
                seriesLabel = seriesText.resources.getString(R.string.down_series, seriesName)
            }

            // 193 = 128 | 64 | 1, so the state image reacts to stateImg changes as well as to a
            // new item or a full refresh.
            if (0L != (193L and flags) && item != null) {
                stateImg = item.stateImg
            }

            if (0L != (133L and flags) && item != null) {
                selected = item.checked
            }

            // 137 = 128 | 8 | 1, so downState drives both the progress bar visibility and the
            // state text color. For example, state 4 picks darkOrange and any other state picks
            // color_999. progressFlag is false only for state 7, and a missing item gives state 0,
            // so progressFlag is true.
            if (0L != (137L and flags)) {
                val state = if (item == null) 0 else item.downState
                val stateTag = state == 4
                progressFlag = state != 7
                if (0L != (137L and flags)) {
                    flags = if (stateTag) {
                        512L or flags
                    } else {
                        256L or flags
                    }
                }
                color = ViewDataBinding.getColorFromResource(stateText, if (stateTag) R.color.darkOrange else R.color.color_999)
            }

            if (0L != (145L and flags) && item != null) {
                progress = item.progress
            }

            // 161 = 128 | 32 | 1, so the state text updates on a stateName change.
            if (0L != (161L and flags) && item != null) {
                stateName = item.stateName
            }

            // 131 = 128 | 2 | 1. hideCheck is always the opposite of showCheck, so the state image
            // and the check box receive opposite setGone values below.
            if (0L != (131L and flags)) {
                showCheck = item?.showCheck ?: false
                hideCheck = !showCheck
            }
        }

        if (0L != (193L and flags)) {
            // With no item, stateImg stays 0, which setBackgroundResource treats as removing the
            // background.
            if (stateImg > -1) {
                image.setBackgroundResource(stateImg)
            } else {
                image.background = null
            }
        }

        if (0L != (131L and flags)) {
            BindingAdapters.setGone(image, hideCheck)
            BindingAdapters.setGone(checkBox, showCheck)
        }

        if (0L != (133L and flags)) {
            checkBox.isSelected = selected
        }

        if (0L != (129L and flags)) {
            // The cover URL may be null when no item is bound. The null and 6 arguments are passed
            // to loadImage as they stand.
            with(BindingAdapters) { coverImage.loadImage(cover, null, 6) }
            with(BindingAdapters) { titleText.setStringText(title) }
            with(BindingAdapters) { seriesText.setStringText(seriesLabel) }
        }

        if (0L != (137L and flags)) {
            BindingAdapters.setGone(progressBar, progressFlag)
            stateText.setTextColor(color)
        }

        if (0L != (145L and flags)) {
            // 145 = 128 | 16 | 1. With no item, the bar is set to 0.
            progressBar.progress = progress
        }

        if (0L != (161L and flags)) {
            with(BindingAdapters) { stateText.setStringText(stateName) }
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
            // 128 is the full-refresh bit, and it is part of every mask in executeBindings.
            dirtyFlags = 128L
        }
        requestRebind()
    }

    // Field ids: 0 whole object, 35 showCheck, 6 checked, 18 downState, 29 progress, 39 stateName, 38 stateImg
    public override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean {
        // Only the item registered at slot 0 in setVariable is observed. Other slots are declined.
        if (localFieldId != 0) return false

        val item = `object` as DBDownVideo?
        if (fieldId == 0) {
            synchronized(this) {
                dirtyFlags = 1L or dirtyFlags
            }
            return true
        } else if (fieldId == 35) {
            synchronized(this) {
                dirtyFlags = 2L or dirtyFlags
            }
            return true
        } else if (fieldId == 6) {
            synchronized(this) {
                dirtyFlags = 4L or dirtyFlags
            }
            return true
        } else if (fieldId == 18) {
            synchronized(this) {
                dirtyFlags = 8L or dirtyFlags
            }
            return true
        } else if (fieldId == 29) {
            synchronized(this) {
                dirtyFlags = 16L or dirtyFlags
            }
            return true
        } else if (fieldId == 39) {
            synchronized(this) {
                dirtyFlags = 32L or dirtyFlags
            }
            return true
        } else {
            if (fieldId == 38) {
                synchronized(this) {
                    dirtyFlags = 64L or dirtyFlags
                }
                return true
            }
            return false
        }
    }

    // 26 is the variable id of the bound item
    override fun setVariable(variableId: Int, variable: Any?): Boolean {
        if (26 == variableId) {
            // updateRegistration moves observation to the new item, so its property changes reach
            // onFieldChange.
            val item = variable as DBDownVideo?
            updateRegistration(0, item)
            video = item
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
