/*
 * Binds the rank layout to its two views. One id maps to slot 1 and the root fills slot 0, so the
 * two-slot array becomes recyclerRank and refreshLayout. With no variables, a rebind only clears
 * the dirty flag.
 */
package com.video.cotton.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ybioqcn.nkg.R;

public class FragmentRankBindingImpl extends FragmentRankBinding {

    @Nullable
    public static final android.util.SparseIntArray rankViewIndexMap;
    static {
        rankViewIndexMap = new android.util.SparseIntArray();
        rankViewIndexMap.put(R.id.recycler_rank, 1);
    }

    public FragmentRankBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The slot count is 2: the root plus the single mapped id.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, null, rankViewIndexMap));
    }
    private FragmentRankBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (androidx.recyclerview.widget.RecyclerView) bindings[1]
            , (com.drake.brv.PageRefreshLayout) bindings[0]
            );
        // refreshLayout is bindings[0], the root, so its tag is the one cleared here.
        this.refreshLayout.setTag(null);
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
            mDirtyFlags = 0;
        }
    }
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
