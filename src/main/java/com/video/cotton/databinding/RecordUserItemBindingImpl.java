/*
 * Shows one watched-video record: its picture in the cover, its time in durationView and its
 * series title in seriesTitleView. Unlike a plain row, the video is observed: setVariable
 * registers it as local field 0, so a change the object reports reaches onFieldChange, sets bit
 * 0x1 and leads to a rebind through executeBindings. Bit 0x2 is the full-rebind bit from
 * invalidateAll, and mDirtyFlags is always accessed under this object's lock.
 */
package com.video.cotton.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;

import com.hjq.shape.view.ShapeTextView;
import com.video.cotton.bean.DBVideoData;

import app.binding.BindingAdapters;

public class RecordUserItemBindingImpl extends RecordUserItemBinding  {

    @NonNull
    public final ShapeTextView durationView;
    @NonNull
    public final AppCompatTextView seriesTitleView;

    public RecordUserItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots are mapped: 0 container, 1 cover, 2 durationView, 3 seriesTitleView, matching
        // the casts below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, null));
    }
    private RecordUserItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, (AppCompatImageView) bindings[1], (LinearLayout) bindings[0]);
        this.cover.setTag(null);
        this.durationView = (ShapeTextView) bindings[2];
        this.durationView.setTag(null);
        this.seriesTitleView = (AppCompatTextView) bindings[3];
        this.seriesTitleView.setTag(null);
        this.container.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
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
        if (26 == variableId) {
            DBVideoData video = (DBVideoData) variable;
            // Registering before storing moves the change listener onto this video, so only the
            // current object can mark the binding dirty.
            updateRegistration(0, video);
            this.mVideo = video;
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
        // Local field 0 is the only one registered, so any other id returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeVideo((DBVideoData) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVideo(DBVideoData Video, int fieldId) {
        // Only fieldId 0, which data binding uses when all properties of an object changed,
        // dirties the row; a single named property change returns false and causes no rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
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
            // Snapshot and clear in one locked step, so a change arriving during the bind sets a
            // new bit and is not lost.
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        String videoSeriesTitle = null;
        DBVideoData video = mVideo;
        String videoTime = null;
        String videoPic = null;

        // Example: a field change sets 0x1, and 0x1 & 0x3 = 1, so all three views are rewritten;
        // with flags 0 nothing happens.
        if ((dirtyFlags & 0x3L) != 0) {
                // With a null video all three strings stay null and are still handed to the
                // adapters.
                if (video != null) {
                    videoPic = video.getPic();
                    videoTime = video.getTime();
                    videoSeriesTitle = video.getSeriesTitle();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            BindingAdapters.loadImage(this.cover, videoPic, null, 6);
            BindingAdapters.setStringText(this.durationView, videoTime);
            BindingAdapters.setStringText(this.seriesTitleView, videoSeriesTitle);
        }
    }
    // flag 0 (0x1L): video, flag 1 (0x2L): full rebind
    public long mDirtyFlags = 0xffffffffffffffffL;
}
