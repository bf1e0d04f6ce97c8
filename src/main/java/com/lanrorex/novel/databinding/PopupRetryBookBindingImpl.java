/*
 * Concrete binding for the retry popup. The static table gives four view ids slots 1 to 4.
 * mapBindings fills a 5-slot array with the root card in slot 0. The private constructor casts
 * each slot into the base constructor's order, clears the root's tag and then sets the binding's
 * tag on it. There are no variables, so each pass only resets the dirty flag.
 */
package com.lanrorex.novel.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;

import com.google.android.material.card.MaterialCardView;
import com.lanrorex.novel.R;

public class PopupRetryBookBindingImpl extends PopupRetryBookBinding {

    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // These slot numbers are the indexes that the private constructor casts. Both must change
        // together.
        sViewsWithIds.put(R.id.ll_back, 1);
        sViewsWithIds.put(R.id.tv_tip, 2);
        sViewsWithIds.put(R.id.tv_retry, 3);
        sViewsWithIds.put(R.id.tv_change, 4);
    }

    public PopupRetryBookBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The 5 slots are the root plus the four ids in the table.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
    }
    private PopupRetryBookBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // For example, tv_change in slot 4 becomes changeText and tv_tip in slot 2 becomes
        // tipText. The root in slot 0 is used only to clear its tag.
        super(bindingComponent, root
            , (LinearLayout) bindings[1]
            , (AppCompatTextView) bindings[4]
            , (AppCompatTextView) bindings[3]
            , (AppCompatTextView) bindings[2]
            );
        ((MaterialCardView) bindings[0]).setTag(null);
        // Must come after the root's tag is cleared, or the binding tag would be lost.
        setRootTag(root);
        // Sets the dirty flag to 1 and schedules the first pass.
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
        // Returns true for any id without storing the value.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observed fields, so every call returns false.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            // Nothing is bound, so the pass only clears the flag.
            mDirtyFlags = 0;
        }
    }

    // non-zero while a rebind is pending
    public long mDirtyFlags = 0xffffffffffffffffL;
}
