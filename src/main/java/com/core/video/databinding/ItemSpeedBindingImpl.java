/*
 * Binding for item_speed with no variables. It finds the text view and tracks one pending bit,
 * which invalidateAll sets and executeBindings clears, without changing the view.
 */
package com.core.video.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.hjq.shape.view.ShapeTextView;

public class ItemSpeedBindingImpl extends ItemSpeedBinding {

    public long mDirtyFlags = -1L;

    public ItemSpeedBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root,
                (ShapeTextView) ViewDataBinding.mapBindings(bindingComponent, root, 1, null, null)[0]);
        this.speedView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Returns true for any id, although no variable is kept.
        boolean variableSet = true;
        return variableSet;
    }


    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;

    }

    @Override
    public void executeBindings() {
        // Clearing the flag makes hasPendingBindings false; there is no value to push to the view.
        synchronized (this) {
            mDirtyFlags = 0;
        }

    }
}
