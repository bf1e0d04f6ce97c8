/*
 * Writes the name of one Hot item into the text view of a search-history row. setVariable stores
 * the item and sets bit 0x1, and invalidateAll sets bit 0x2. executeBindings clears both under the
 * lock and, if either was set, pushes the name, or null when there is no item, to the text view.
 * The item is not observed, so changes inside it show only after it is set again or the binding is
 * invalidated.
 */
package com.video.cotton.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;

import com.video.cotton.bean.Hot;
import com.ybioqcn.nkg.R;

import app.binding.BindingAdapters;

public class SearchHistoryItemBindingImpl extends SearchHistoryItemBinding  {

    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.iv_clear_x, 2);
    }
    @NonNull
    public final AppCompatTextView mboundView1;

    public SearchHistoryItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots: 0 is the container root, 1 the text view, 2 the view found through
        // sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
    }
    private SearchHistoryItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, (LinearLayout) bindings[0]);
        this.container.setTag(null);
        this.mboundView1 = (AppCompatTextView) bindings[1];
        this.mboundView1.setTag(null);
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
        // Only id 26 is accepted; other ids return false and change nothing.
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

        // Mask 0x3 is non-zero for a new item (0x1) or a full rebind (0x2).
        if ((dirtyFlags & 0x3L) != 0) {
                if (item != null) {
                    itemName = item.getName();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            BindingAdapters.setStringText(this.mboundView1, itemName);
        }
    }
    // flag 0 (0x1L): item, flag 1 (0x2L): full rebind
    public long mDirtyFlags = 0xffffffffffffffffL;
}
