/*
 * Maps the settings popup's five view ids to array slots, casts them into PopupSetttingBinding's
 * fields and keeps a one-bit dirty flag. With no variables to bind, a rebind only resets that
 * flag.
 */
package com.core.video.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Switch;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.core.video.R;
import com.hjq.shape.layout.ShapeLinearLayout;

public class PopupSetttingBindingImpl extends PopupSetttingBinding {

    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // Slot numbers follow the order of these puts. switch_series is slot 1, so bindings[1]
        // becomes seriesSwitch.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.switch_series, 1);
        sViewsWithIds.put(R.id.switch_net, 2);
        sViewsWithIds.put(R.id.switch_pro, 3);
        sViewsWithIds.put(R.id.switch_turbo_mode, 4);
        sViewsWithIds.put(R.id.recycler_screen, 5);
    }

    public PopupSetttingBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 6 covers the root in slot 0 plus slots 1 to 5.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, null, sViewsWithIds));
    }
    // Takes the mapped views so they can be handed to the superclass constructor
    private PopupSetttingBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Order follows the superclass parameters: recycler_screen (slot 5) first, then switch_net
        // (2), switch_pro (3), switch_series (1) and switch_turbo_mode (4).
        super(bindingComponent, root
            , (RecyclerView) bindings[5]
            , (Switch) bindings[2]
            , (Switch) bindings[3]
            , (Switch) bindings[1]
            , (Switch) bindings[4]
            );
        ((ShapeLinearLayout) bindings[0]).setTag(null);
        // The root ShapeLinearLayout's tag was cleared just before, and this stores the binding on
        // it.
        setRootTag(root);
        // Replaces the initial all-ones flag with 0x1 and requests a rebind.
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // A single bit marks that a rebind is pending.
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
        // No observable fields exist, so this never asks for a rebind.
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            // Clears the pending state. No view values are written.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
