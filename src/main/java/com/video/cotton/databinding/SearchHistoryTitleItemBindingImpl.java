/*
 * Binding for the search-history title row, which has nothing to bind. The constructor only
 * resolves the root and the iv_clear view and requests one pass, and executeBindings merely clears
 * the single full-rebind bit. hasPendingBindings is therefore true only between construction or
 * invalidateAll and the next pass.
 */
package com.video.cotton.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.ybioqcn.nkg.R;

public class SearchHistoryTitleItemBindingImpl extends SearchHistoryTitleItemBinding  {

    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // iv_clear is placed in slot 1 by resource id; no field here keeps it.
        sViewsWithIds.put(R.id.iv_clear, 1);
    }

    public SearchHistoryTitleItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, null, sViewsWithIds));
    }
    private SearchHistoryTitleItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            );
        ((LinearLayout) bindings[0]).setTag(null);
        setRootTag(root);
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
        // No variable is declared, so every id is accepted and ignored and the result is always
        // true.
        boolean variableSet = true;
            return variableSet;
    }


    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            // There is nothing to write to the views; clearing the flags ends the pending state.
            mDirtyFlags = 0;
        }
    }
    // flag 0 (0x1L): full rebind
    public long mDirtyFlags = 0xffffffffffffffffL;
}
