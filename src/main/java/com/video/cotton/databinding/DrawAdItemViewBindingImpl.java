/*
 * Keeps an ad item layout's binding bookkeeping without pushing data to views. Construction maps
 * the view tree, clears the root tag and marks a full rebind, and executeBindings only resets the
 * flags.
 */
package com.video.cotton.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.cotton.app.R;
import com.video.cotton.bean.DrawItem;

public class DrawAdItemViewBindingImpl extends DrawAdItemViewBinding  {

    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // The video_layout view is located at slot 1 but not handed to the base, so no field
        // exposes it.
        sViewsWithIds.put(R.id.video_layout, 1);
    }
    // dirty flags: 0x2 invalidate all
    public long mDirtyFlags = -1L;

    public DrawAdItemViewBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View view) {
        this(bindingComponent, view, mapBindings(bindingComponent, view, 2, null, sViewsWithIds));}

    private DrawAdItemViewBindingImpl(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        super(bindingComponent, view
                );
        ((android.widget.FrameLayout) bindings[0]).setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 is the only flag in use; any non-zero value keeps hasPendingBindings
                // true until executeBindings runs.
                mDirtyFlags = 2;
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
    public final boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Id 26 returns true and any other id false, but neither path sets a dirty bit or requests
        // a rebind.
        if (26 == variableId) {
            // the item is accepted but not bound to any view
            DrawItem item = (DrawItem) variable;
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
        synchronized(this) {
            // With no bound expressions, a binding pass consists only of clearing the flags.
            mDirtyFlags = 0;
        }
    }
}
