/*
 * Shows the name of one Hot item in a title row whose root view is the text view itself.
 * setVariable stores the item and marks bit 0x1, and invalidateAll marks bit 0x2. executeBindings
 * snapshots and clears those flags under the lock before writing the name. The item is not
 * observed, so edits to it appear only after it is set again or invalidated.
 */
package com.video.cotton.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;

import com.video.cotton.bean.Hot;

import app.binding.BindingAdapters;

public class SearchTitleItemBindingImpl extends SearchTitleItemBinding  {

    @NonNull
    public final AppCompatTextView mboundView0;

    public SearchTitleItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // A single slot: the root, which is both the layout and the text view.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, null, null));
    }
    private SearchTitleItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // No container argument is passed, since the root is held here as mboundView0.
        super(bindingComponent, root
            );
        this.mboundView0 = (AppCompatTextView) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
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
        // Only id 26 is handled; other ids return false, and a value that is not a Hot throws
        // ClassCastException.
        if (26 == variableId) {
            this.mItem = (Hot) variable;
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            notifyPropertyChanged(26);
            super.requestRebind();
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
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        String itemName = null;
        Hot item = mItem;

        // Either bit in 0x3 triggers a bind; a null item writes null to the text view.
        if ((dirtyFlags & 0x3L) != 0) {
                if (item != null) {
                    itemName = item.getName();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            BindingAdapters.setStringText(this.mboundView0, itemName);
        }
    }
    // flag 0 (0x1L): item, flag 1 (0x2L): full rebind
    public long mDirtyFlags = 0xffffffffffffffffL;
}
