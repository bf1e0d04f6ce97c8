/*
 * Binds a DBVideoData to a row with a cover image and a title. setVariable stores the item,
 * watches it in observer slot 0, sets dirty bit 1 and asks for a rebind. invalidateAll does the
 * same with bit 2. executeBindings takes and clears the dirty bits under the lock, then reads
 * title and pic and hands them to the shared adapters. A change notification from the watched item
 * with field id 0 sets bit 1 again, so the next pass reloads both views.
 */
package com.video.cotton.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;

import com.video.cotton.bean.DBVideoData;

import app.binding.BindingAdapters;

public class ItemMineRecordBindingImpl extends ItemMineRecordBinding {

    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView cover;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView titleView;
    /**
     * Dirty bits: 1 means the video changed and 2 means a full refresh. Starting at -1 sets every
     * bit, so the first pass binds even before invalidateAll runs.
     */
    public long pendingFlags = -1L;

    public ItemMineRecordBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View view) {
        // mapBindings is asked for 3 slots: 0 is the root LinearLayout, 1 the cover and 2 the
        // title; the private constructor takes them from that array.
        this(bindingComponent, view, mapBindings(bindingComponent, view, 3, null, null));
    }

    // The views are mapped once and handed over to the constructor that binds them.
    private ItemMineRecordBindingImpl(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        super(bindingComponent, view, (LinearLayout) bindings[0]);
        // The tags of the views found through the layout mapping are cleared once the views have
        // been picked up.
        this.container.setTag(null);
        this.cover = (AppCompatImageView) bindings[1];
        this.cover.setTag(null);
        this.titleView = (AppCompatTextView) bindings[2];
        this.titleView.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    /**
     * Binds the variables using a new data source.
     */
    @Override
    public final void executeBindings() {
        long localFlags;
        String boundImage = null;
        String videoTitle = null;
        synchronized (this) {
            // The flags are copied and zeroed in one locked step, so a setVariable that runs
            // during the bind pass leaves its bit for the next pass.
            localFlags = pendingFlags;
            pendingFlags = 0L;

        }
        DBVideoData data = video;
        // Mask 3 covers both bits; after invalidateAll localFlags is 2, and 2 & 3 = 2, so the
        // views bind.
        final long dataMask = localFlags & 3;
        if (dataMask != 0) {

            // With a null item, title and pic stay null and are still passed to the adapters
            // below.
            if (data != null) {
                // read video.title
                videoTitle = data.getTitle();
                // read video.pic
                boundImage = data.getPic();
            }
        }

        if ((dataMask) != 0) {
            BindingAdapters.loadImage(this.cover, boundImage, null, 6);
            BindingAdapters.setStringText(this.titleView, videoTitle);
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Assigns 2 outright and so drops a pending bit 1, but the bind mask of 3 still
            // accepts bit 2 alone.
            pendingFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return pendingFlags != 0;
        }
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // 26 is the id of the bound video variable
        if (26 == variableId) {
            DBVideoData data = (DBVideoData) variable;
            // Slot 0 registration moves the change listener to the new item, so its later
            // notifications reach onFieldChange with localFieldId 0.
            updateRegistration(0, data);
            this.video = data;
            synchronized (this) {
                pendingFlags |= 1L;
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
                return onChangeVideo((DBVideoData) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVideo(DBVideoData Video, int fieldId) {
        // Id 0 is the data-binding id for a change to the whole object; any other field id returns
        // false and marks nothing.
        if (fieldId == 0) {
            synchronized (this) {
                    pendingFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
}
