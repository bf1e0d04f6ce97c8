/*
 * Concrete binding for item_read_bg, which has no variables or expressions. The public constructor
 * uses mapBindings to collect the layout's views into an array by id. The private constructor
 * casts the image view in slot 1 for the base class, tags the root and marks the binding dirty.
 * Because nothing is bound, executeBindings only clears the dirty flag.
 */
package com.lanrorex.novel.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.lanrorex.novel.R;
import com.lanrorex.novel.weight.QCircleImageView;

public class ItemReadBgBindingImpl extends ItemReadBgBinding {

    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // read_bg_view goes into slot 1 of the bindings array, and mapBindings always puts the
        // root in slot 0.
        sViewsWithIds.put(R.id.read_bg_view, 1);
    }

    public ItemReadBgBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The 2 is the array size: one slot for the root and one for the single view with an id.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, null, sViewsWithIds));
    }
    private ItemReadBgBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (QCircleImageView) bindings[1]
            );
        ((FrameLayout) bindings[0]).setTag(null);
        // Runs after the root's tag is cleared, so the binding's own tag on the root is not wiped
        // out.
        setRootTag(root);
        // Sets the only dirty bit and schedules the first, empty pass.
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
        // Accepts any variable id and stores nothing.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observed fields exist, so no case matches and the result is always false.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            // Nothing to bind, so a pass only resets the flag that hasPendingBindings checks.
            mDirtyFlags = 0;
        }
    }

    // non-zero while a rebind is pending
    public long mDirtyFlags = 0xffffffffffffffffL;
}
