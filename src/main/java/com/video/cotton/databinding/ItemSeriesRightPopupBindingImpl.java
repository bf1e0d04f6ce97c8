/*
 * Displays one SeriesData in a right-side popup cell: select controls the check icon and the
 * title's selected state, downImgId controls an extra image, and text fills the title. The
 * variable setter and the series' field callbacks record what changed as bits in mDirtyFlags and
 * request a rebind. executeBindings consumes the bits under the lock and updates just the views
 * whose mask they hit. Each flag change is made while holding the instance lock.
 */
package com.video.cotton.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingComponent;

import com.hjq.shape.view.ShapeTextView;
import com.video.cotton.bean.SeriesData;

import app.binding.BindingAdapters;

public class ItemSeriesRightPopupBindingImpl extends ItemSeriesRightPopupBinding {

    @NonNull
    public final AppCompatImageView mboundView3;

    public ItemSeriesRightPopupBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // With no views listed by id, all four come from binding tags and fill slots 0 to 3.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, null));
    }
    private ItemSeriesRightPopupBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 0 is the container, 1 the title, 2 the check icon and 3 the extra image, which is
        // kept as mboundView3.
        super(bindingComponent, root
            , (FrameLayout) bindings[0]
            , (AppCompatImageView) bindings[2]
            , (ShapeTextView) bindings[1]
            );
        this.container.setTag(null);
        this.checkIcon.setTag(null);
        this.mboundView3 = (AppCompatImageView) bindings[3];
        this.mboundView3.setTag(null);
        this.titleText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // Bit 3 by itself passes every mask in executeBindings, so it replaces whatever
                // was pending.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            // 26 is the variable id of the bound series
            if (26 == variableId) {
                SeriesData series = (SeriesData) variable;
                // Local field 0 watches the series, so its property changes reach onFieldChange.
                updateRegistration(0, series);
                this.mSeries = series;
                synchronized(this) {
                    mDirtyFlags |= 0x1L;
                }
                notifyPropertyChanged(26);
                super.requestRebind();
            }
            else {
                variableSet = false;
            }
        return variableSet;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeSeriesSelect((SeriesData) object, fieldId);
        }
        return false;
    }
    private boolean onChangeSeriesSelect(SeriesData Series, int fieldId) {
        // Id 0 stands for all properties and marks the series bit; select (32) and downImgId (17)
        // mark their own bits. Other ids return false, so no rebind follows.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 32) {
            // select changed
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == 17) {
            // downImgId changed
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Taking and zeroing the flags together under the lock keeps changes made during the
            // pass for the next one.
            mDirtyFlags = 0;
        }
        boolean seriesSelect = false;
        SeriesData series = mSeries;
        String seriesText = null;
        int seriesDownImgId = 0;
        boolean hasDownImg = false;

        if ((dirtyFlags & 0xfL) != 0) {
            // When the series is null the id stays 0, and hasDownImg is false because it needs a
            // value above 0.
            if ((dirtyFlags & 0xdL) != 0) {
                if (series != null) {
                    seriesDownImgId = series.getDownImgId();
                }
                hasDownImg = seriesDownImgId > 0;
            }
            // On a select change the flags are 0x2, which matches only 0xb, so the text and the
            // extra image are left untouched.
            seriesText = (dirtyFlags & 0x9L) != 0 && series != null ? series.getText() : null;
            if ((dirtyFlags & 0xbL) != 0 && series != null) {
                seriesSelect = series.getSelect();
            }
        }
        if ((dirtyFlags & 0xbL) != 0) {
            BindingAdapters.setGone(this.checkIcon, seriesSelect);
            this.titleText.setSelected(seriesSelect);
        }
        if ((dirtyFlags & 0xdL) != 0) {
            BindingAdapters.setGone(this.mboundView3, hasDownImg);
            BindingAdapters.loadImageRes(this.mboundView3, seriesDownImgId, null, null);
        }
        if ((dirtyFlags & 0x9L) != 0) {
            BindingAdapters.setStringText(this.titleText, seriesText);
        }
    }
    // bit 0: series, bit 1: series.select, bit 2: series.downImgId, bit 3: full rebind
    public long mDirtyFlags = 0xffffffffffffffffL;
}
