/*
 * Wires the full-screen layout. The view with id full_view lands in slot 1 and is cast to
 * ExoVideoView for the parent, and the root frame in slot 0 has its tag cleared. Rebinding does
 * nothing beyond resetting the flag.
 */
package com.video.cotton.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.core.video.exo.ExoVideoView;
import com.ybioqcn.nkg.R;

public class ActivityFullBindingImpl extends ActivityFullBinding  {

    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // The array size of 2 passed to mapBindings is this single id plus the root.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.full_view, 1);
    }

    public long mDirtyFlags = -1L;

    public ActivityFullBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, null, sViewsWithIds));
    }

    private ActivityFullBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // If full_view in the layout is not an ExoVideoView, this cast throws during construction.
        super(bindingComponent, root
                , (ExoVideoView) bindings[1]
                );
        ((FrameLayout) bindings[0]).setTag(null);
        setRootTag(root);

        // Marks bit 0x1 dirty and schedules a pass, replacing the all-ones starting value.
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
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
            return variableSet;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }


    @Override
    public final void executeBindings() {
        // Nothing else runs because no expression in this layout depends on a variable.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
