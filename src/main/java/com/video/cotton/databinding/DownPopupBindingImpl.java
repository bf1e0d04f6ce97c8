/*
 * Holds the views of the popup layout without binding any data. The constructor locates the title
 * bar, both lists and both text views by id, passes them to the base and marks the binding dirty.
 * executeBindings only clears that mark.
 */
package com.video.cotton.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import com.cotton.app.R;
import com.hjq.bar.TitleBar;

public class DownPopupBindingImpl extends DownPopupBinding  {

    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        // Ids fill slots 1–5 of the six-slot array; slot 0 is the root ShapeLinearLayout, found
        // through its tag.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.title_bar, 1);
        sViewsWithIds.put(R.id.recycler_source, 2);
        sViewsWithIds.put(R.id.recycler_series, 3);
        sViewsWithIds.put(R.id.tv_down, 4);
        sViewsWithIds.put(R.id.tv_look_down, 5);
    }
    // dirty flags: 0x1 invalidate all
    public long mDirtyFlags = -1L;

    public DownPopupBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View view) {
        this(bindingComponent, view, mapBindings(bindingComponent, view, 6, null, sViewsWithIds));}

    private DownPopupBindingImpl(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // Slots 3 and 2 are passed as the series and source lists, following the base
        // constructor's parameter order rather than slot order.
        super(bindingComponent, view, (RecyclerView) bindings[3], (RecyclerView) bindings[2], (TitleBar) bindings[1],
                (AppCompatTextView) bindings[4], (AppCompatTextView) bindings[5]);
        ((com.hjq.shape.layout.ShapeLinearLayout) bindings[0]).setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // Value 1 is the only flag, so hasPendingBindings is true from construction until
                // the next executeBindings.
                mDirtyFlags = 1;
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
    public final boolean setVariable(int variableId, @Nullable Object variable) {
        // Returns true for any id while storing nothing, since there is no variable field to set.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is registered for observation, so no field change can mark this binding dirty.
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
