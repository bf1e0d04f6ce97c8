/*
 * Locates the cast popup's views through an id-to-slot table and passes three of them to
 * PopupCastBinding. The four cast images, the loading bar and the three separators are looked up
 * and cast but kept only in locals. After registering on the root it keeps a single dirty bit.
 * executeBindings clears that bit without binding any value.
 */
package com.core.video.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.core.video.R;
import com.hjq.shape.layout.ShapeLinearLayout;

public class PopupCastBindingImpl extends PopupCastBinding {

    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // Slot 0 is the root, so the 11 ids fill slots 1 to 11. For example, iv_close takes slot
        // 2, which becomes closeImage.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.iv_refresh, 1);
        sViewsWithIds.put(R.id.iv_close, 2);
        sViewsWithIds.put(R.id.pb_loading, 3);
        sViewsWithIds.put(R.id.recycler_cast, 4);
        sViewsWithIds.put(R.id.iv_cast1, 5);
        sViewsWithIds.put(R.id.view1, 6);
        sViewsWithIds.put(R.id.iv_cast2, 7);
        sViewsWithIds.put(R.id.view2, 8);
        sViewsWithIds.put(R.id.iv_cast3, 9);
        sViewsWithIds.put(R.id.view3, 10);
        sViewsWithIds.put(R.id.iv_cast4, 11);
    }

    public PopupCastBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 12 is the root plus the 11 ids, and it must grow with the table.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 12, null, sViewsWithIds));
    }
    // Takes the mapped views so they can be handed to the superclass constructor
    private PopupCastBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast has to match the view type in the layout: slot 2 (iv_close) as
        // AppCompatImageView, slot 1 (iv_refresh) as AppCompatTextView and slot 4 (recycler_cast)
        // as RecyclerView.
        super(bindingComponent, root
            , (AppCompatImageView) bindings[2]
            , (AppCompatTextView) bindings[1]
            , (RecyclerView) bindings[4]
            );
        // Views that have ids but no field in the binding
        AppCompatImageView castImage1 = (AppCompatImageView) bindings[5];
        AppCompatImageView castImage2 = (AppCompatImageView) bindings[7];
        AppCompatImageView castImage3 = (AppCompatImageView) bindings[9];
        AppCompatImageView castImage4 = (AppCompatImageView) bindings[11];
        ProgressBar loadingBar = (ProgressBar) bindings[3];
        View separator1 = (View) bindings[6];
        View separator2 = (View) bindings[8];
        View separator3 = (View) bindings[10];
        ((ShapeLinearLayout) bindings[0]).setTag(null);
        // The root ShapeLinearLayout in slot 0 has just had its tag cleared, and setRootTag now
        // attaches this binding to it.
        setRootTag(root);
        // Narrows the all-ones value from the field initializer to 0x1 and schedules a rebind.
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        // Called after the flag is set, so a pending rebind is visible to hasPendingBindings right
        // away.
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending. The read is locked like the writes in invalidateAll
            // and executeBindings.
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
        // Nothing is observed, so field changes never request a rebind.
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            // Clearing the flag is all a rebind does here, since no values are bound.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
