/*
 * Binds the banner layout by finding the Banner through its id and passing it to the base class.
 * There are no variables, so setVariable returns true for any id without storing anything, and
 * executeBindings only clears the dirty bits.
 */
package com.video.cotton.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.cotton.app.R;
import com.youth.banner.Banner;

public class HomeBannerBindingImpl extends HomeBannerBinding {
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // banner_pager fills slot 1 of the 2-slot array; the constructor reads slot 0 as the root
        // FrameLayout.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.banner_pager, 1);
    }
    public HomeBannerBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, null, sViewsWithIds));
    }
    private HomeBannerBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, (Banner) bindings[1]);
        ((FrameLayout) bindings[0]).setTag(null);
        setRootTag(root);
        // invalidateAll sets 0x1 and schedules a pass; hasPendingBindings stays true until that
        // pass clears the bits.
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
        // No id is checked and nothing is stored; every call returns true.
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
            // No view reads the bits, so clearing them is all the pass does.
            mDirtyFlags = 0;
        }
    }
    // dirty flags: 0x1 = full rebind requested
    public long mDirtyFlags = 0xffffffffffffffffL;
}
