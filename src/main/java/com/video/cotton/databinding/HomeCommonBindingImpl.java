/*
 * Shows a VideoData's title in a section's title view. Setting variable 26 stores the video, sets
 * bit 0x1 and requests a rebind. executeBindings reads the title when either bit is set and passes
 * it to BindingAdapters.setStringText. mDirtyFlags is accessed only while holding the lock on
 * this.
 */
package com.video.cotton.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.video.cotton.bean.VideoData;
import com.cotton.app.R;

import app.binding.BindingAdapters;

public class HomeCommonBindingImpl extends HomeCommonBinding {
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // recycler_common and fr_container go to slots 2 and 3 of the 4-slot array; the
        // constructor reads slot 0 as the root LinearLayout and slot 1 as the title.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.recycler_common, 2);
        sViewsWithIds.put(R.id.fr_container, 3);
    }
    @NonNull
    public final AppCompatTextView titleView;

    public HomeCommonBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
    }
    private HomeCommonBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root);
        ((LinearLayout) bindings[0]).setTag(null);
        this.titleView = (AppCompatTextView) bindings[1];
        this.titleView.setTag(null);
        setRootTag(root);
        // Setting 0x2 makes the first pass run even before a video is set, writing a null title.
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
        // Only id 26 is accepted; any other id changes nothing and returns false.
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
        synchronized(this) {
            // The bits are copied and reset in one locked step, so a setter that runs during this
            // pass sets a new bit and is picked up by the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String videoTitle = null;
        VideoData video = this.video;
        // Example: the flags are 0x2 after construction with no video, so a null title is written;
        // setVariable(26, video) sets them to 0x3, and the title then comes from getTitle.
        if ((dirtyFlags & 0x3L) != 0) {
            if (video != null) {
                videoTitle = video.getTitle();
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            BindingAdapters.setStringText(this.titleView, videoTitle);
        }
    }
    // dirty flags: 0x1 = video changed, 0x2 = full rebind requested
    public long mDirtyFlags = 0xffffffffffffffffL;
}
