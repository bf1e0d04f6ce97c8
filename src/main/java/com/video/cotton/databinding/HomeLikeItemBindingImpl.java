/*
 * Binds one VideoData to a row: its title goes into a text view and its picture address into an
 * image view, both through BindingAdapters. setVariable stores the item and marks bit 0x1, and
 * invalidateAll marks bit 0x2. Either one asks for a rebind. executeBindings later takes and
 * clears those bits under the lock and pushes both values to the views.
 */
package com.video.cotton.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;

import com.video.cotton.bean.VideoData;

import app.binding.BindingAdapters;

public class HomeLikeItemBindingImpl extends HomeLikeItemBinding {

    /**
     * Dirty bits: 0x1 means the video changed and 0x2 means everything must be rebound. All bits
     * start set until the constructor's invalidateAll replaces them with 0x2.
     */
    public long dirtyFlags = -1L;
    @NonNull
    public final AppCompatImageView picView;
    @NonNull
    public final AppCompatTextView titleView;

    public HomeLikeItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills a three-slot array from the inflated tree: slot 0 is the root
        // LinearLayout, 1 the image view and 2 the title view. No id map is given, so only tagged
        // views are found.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, null));
    }
    private HomeLikeItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, (LinearLayout) bindings[0]);
        this.root.setTag(null);
        this.picView = (AppCompatImageView) bindings[1];
        this.picView.setTag(null);
        this.titleView = (AppCompatTextView) bindings[2];
        this.titleView.setTag(null);
        // Storing this binding on the root lets the library find it again from the view.
        // invalidateAll then schedules the first pass, so the views are written even while the
        // video is still null.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
            dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 26 is the generated id of the bound variable
        if (26 == variableId) {
            this.video = (VideoData) variable;
            synchronized(this) {
                dirtyFlags |= 0x1L;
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
        synchronized(this) {
            // Copying and zeroing the field in one locked step means a setVariable that runs
            // during this pass keeps its bit for the next pass instead of having it wiped.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        VideoData video = this.video;
        String videoTitle = null;
        String videoPic = null;

        // Mask 0x3 covers both bits, so a new video or invalidateAll each refresh both views. For
        // example, setVariable(26, v) leaves 0x1, 0x1 & 0x3 is 1, and v's title and pic are read.
        if ((dirtyFlags & 0x3L) != 0) {
                // With a null video both strings stay null, and the adapters below are still
                // called with null.
                if (video != null) {
                    // read video.title
                    videoTitle = video.getTitle();
                    // read video.pic
                    videoPic = video.getPic();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            BindingAdapters.loadImage(this.picView, videoPic, null, 6);
            BindingAdapters.setStringText(this.titleView, videoTitle);
        }
    }
}
