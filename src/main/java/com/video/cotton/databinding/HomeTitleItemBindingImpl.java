/*
 * Shows the title of one VideoData in a single text view that is also the layout's root. Setting
 * the item marks bit 0x1 and invalidateAll marks 0x2, and each requests a rebind. executeBindings
 * clears the bits under the lock and writes the title through BindingAdapters.
 */
package com.video.cotton.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;

import com.video.cotton.bean.VideoData;

import app.binding.BindingAdapters;

public class HomeTitleItemBindingImpl extends HomeTitleItemBinding {

    /**
     * 0x1 means mVideoData changed and 0x2 means a full rebind; mask 0x3 in executeBindings treats
     * them alike.
     */
    public long dirtyFlags = -1L;
    @NonNull
    public final AppCompatTextView titleView;

    public HomeTitleItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // One slot only: the root itself is the title view, so bindings[0] is cast to
        // AppCompatTextView.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, null, null));
    }
    private HomeTitleItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root);
        this.titleView = (AppCompatTextView) bindings[0];
        this.titleView.setTag(null);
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
            this.mVideoData = (VideoData) variable;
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
            // Taking and clearing the bits together keeps the bit of a setVariable made during the
            // pass for the following pass.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        VideoData videoData = this.mVideoData;
        String videoTitle = null;

        if ((dirtyFlags & 0x3L) != 0) {
                // A null item leaves videoTitle null, and setStringText is still called with it.
                if (videoData != null) {
                    // read videoData.title
                    videoTitle = videoData.getTitle();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            BindingAdapters.setStringText(this.titleView, videoTitle);
        }
    }
}
