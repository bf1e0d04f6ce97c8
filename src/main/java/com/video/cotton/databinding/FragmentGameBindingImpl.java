/*
 * Binds the game layout to FragmentGameBinding without expressions. mapBindings fills a 3-entry
 * array whose slot 0 is the root refresh layout itself. The constructor casts each slot to the
 * superclass's view types. The dirty flag merely tracks whether a requested rebind is still due.
 */
package com.video.cotton.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ybioqcn.nkg.R;

public class FragmentGameBindingImpl extends FragmentGameBinding  {

    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Only two ids are mapped because the root needs no id entry; it is taken from slot 0.
        sViewsWithIds.put(R.id.tab_child_game, 1);
        sViewsWithIds.put(R.id.recycler_game, 2);
    }

    public long mDirtyFlags = -1L;

    public FragmentGameBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
    }
    private FragmentGameBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            , (com.drake.brv.PageRefreshLayout) bindings[0]
            , (github.xuqk.kdtablayout.KDTabLayout) bindings[1]
            );
        // The root is also the refresh layout field, so its layout tag is cleared through that
        // field rather than through the array.
        this.gameRefresh.setTag(null);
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
}
