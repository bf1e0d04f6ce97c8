/*
 * Binds the novel ad layout, whose only mapped view is the ad container, and has no data to push
 * into it.
 */
package com.video.cotton.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class NovelAdItemBindingImpl extends NovelAdItemBinding  {

    public NovelAdItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // A one-slot map puts the root at slot 0, so the cast requires the root itself to be the
        // FrameLayout used as the ad container.
        super(bindingComponent, root
            , (FrameLayout) ViewDataBinding.mapBindings(bindingComponent, root, 1, null, null)[0]
            );
        this.adContainer.setTag(null);
        setRootTag(root);
        // The first rebind only clears the flag set here; afterwards hasPendingBindings stays
        // false until invalidateAll.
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
        // Any id is accepted and reported as set, though nothing is stored.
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
