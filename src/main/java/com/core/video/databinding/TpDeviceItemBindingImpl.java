/*
 * Binds an item layout whose root is the ShapeTextView. mapBindings with size 1 and no id table
 * returns just the root, which becomes itemText. The binding then registers on the root and keeps
 * one dirty bit that executeBindings clears.
 */
package com.core.video.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.hjq.shape.view.ShapeTextView;

public class TpDeviceItemBindingImpl extends TpDeviceItemBinding {

    public TpDeviceItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root
            , (ShapeTextView) ViewDataBinding.mapBindings(bindingComponent, root, 1, null, null)[0]
            );
        // itemText is the root, so this clears the root's tag, and setRootTag next stores this
        // binding there.
        itemText.setTag(null);
        setRootTag(root);
        // The field initializer has set all bits, and this narrows them to 0x1 and schedules a
        // rebind.
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // Locked like every other access to mDirtyFlags.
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
        // No observed fields, so no rebind is ever requested from here.
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            // Resetting the flag is the whole rebind, and hasPendingBindings then returns false.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
