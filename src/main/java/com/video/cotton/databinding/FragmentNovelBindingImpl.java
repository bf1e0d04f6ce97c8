/*
 * Binds the novel layout. The static map gives four view ids slots 1 to 4, and the constructor
 * fills a five-slot array. It passes the banner, the type list and the refresh layout to the
 * superclass, then marks the binding dirty. The layout has no variables, so executeBindings only
 * clears the flag.
 */
package com.video.cotton.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ybioqcn.nkg.R;

public class FragmentNovelBindingImpl extends FragmentNovelBinding {

    /**
     * Slot 0 is kept for the root, which here is the PageRefreshLayout handed to the superclass as
     * refreshLayout.
     */
    @Nullable
    public static final android.util.SparseIntArray novelViewIndexMap;
    static {
        novelViewIndexMap = new android.util.SparseIntArray();
        novelViewIndexMap.put(R.id.app_bar_classify, 1);
        novelViewIndexMap.put(R.id.banner_home, 2);
        novelViewIndexMap.put(R.id.state, 3);
        novelViewIndexMap.put(R.id.recycler_type, 4);
    }

    public FragmentNovelBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, novelViewIndexMap));
    }
    private FragmentNovelBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (com.youth.banner.Banner) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[4]
            , (com.drake.brv.PageRefreshLayout) bindings[0]
            );
        // views without a field in the binding are only type-checked
        com.google.android.material.appbar.AppBarLayout appBarClassify = (com.google.android.material.appbar.AppBarLayout) bindings[1];
        com.drake.statelayout.StateLayout state = (com.drake.statelayout.StateLayout) bindings[3];
        // refreshLayout occupies slot 0, the root, so this clears the root's tag just as the other
        // bindings clear the tag on bindings[0].
        this.refreshLayout.setTag(null);
        setRootTag(root);
        // Sets the only dirty bit, 0x1, and requests a rebind.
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
