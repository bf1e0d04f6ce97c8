/*
 * Shows a VideoData as a cover image and a title. Calling setVariable with id 26 stores the video,
 * sets bit 0x1 and asks for a rebind. The following executeBindings pass reads getPic and getTitle
 * and hands them to BindingAdapters. The dirty bits are only touched inside synchronized(this).
 */
package com.video.cotton.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.video.cotton.bean.VideoData;

import app.binding.BindingAdapters;

public class HomeItemBindingImpl extends HomeItemBinding {
    @NonNull
    public final AppCompatImageView coverImage;
    @NonNull
    public final AppCompatTextView titleView;

    public HomeItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // No id map is given, so the three slots come from the layout's bound views: root, cover
        // and title in that order.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, null, null));
    }
    private HomeItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, (LinearLayout) bindings[0]);
        // root was assigned from slot 0 by the base constructor, so only its tag is cleared here.
        this.root.setTag(null);
        this.coverImage = (AppCompatImageView) bindings[1];
        this.coverImage.setTag(null);
        this.titleView = (AppCompatTextView) bindings[2];
        this.titleView.setTag(null);
        setRootTag(root);
        // The initial 0x2 makes the first pass write both views, with nulls until a video is set.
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
        // Any id other than 26 returns false without changing state.
        if (26 == variableId) {
            this.video = (VideoData) variable;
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
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        String videoTitle = null;
        String videoPic = null;
        synchronized(this) {
            // Copying and clearing the bits under one lock keeps a setter that runs during the
            // pass from losing its bit.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        VideoData video = this.video;
        // Example: construction leaves 0x2 and setVariable adds 0x1, giving 0x3; the mask hits, so
        // the title and pic are read from the video, or left null if the video is null.
        if ((dirtyFlags & 0x3L) != 0) {
            if (video != null) {
                videoTitle = video.getTitle();
                videoPic = video.getPic();
            }
        }
        // The view writes use the same mask, so a pass with no bits set touches neither view.
        if ((dirtyFlags & 0x3L) != 0) {
            BindingAdapters.loadImage(this.coverImage, videoPic, null, 6);
            BindingAdapters.setStringText(this.titleView, videoTitle);
        }
    }
    // dirty flags: 0x1 = video changed, 0x2 = full rebind requested
    public long mDirtyFlags = 0xffffffffffffffffL;
}
