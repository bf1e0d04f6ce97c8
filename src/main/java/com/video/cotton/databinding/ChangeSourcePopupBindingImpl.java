/*
 * Concrete binding for the change-source popup. It resolves its three controls by id from a
 * four-slot array and passes them to the superclass. It has no variables, so each rebind only
 * clears the dirty bit.
 */
package com.video.cotton.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.hjq.shape.layout.ShapeLinearLayout;
import com.ybioqcn.nkg.R;

public class ChangeSourcePopupBindingImpl extends ChangeSourcePopupBinding {

    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // The slot order differs from the super call order. Slot 2 becomes btnCancel, slot 3
        // btnConfirm, and slot 1 rememberCheckBox.
        sViewsWithIds.put(R.id.cb_remember, 1);
        sViewsWithIds.put(R.id.btn_cancel, 2);
        sViewsWithIds.put(R.id.btn_confirm, 3);
    }

    public long mDirtyFlags = -1L;

    public ChangeSourcePopupBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots: the root ShapeLinearLayout at 0 plus the three ids mapped above.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
    }

    private ChangeSourcePopupBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
                , (AppCompatTextView) bindings[2]
                , (AppCompatTextView) bindings[3]
                , (AppCompatCheckBox) bindings[1]
        );
        ((ShapeLinearLayout) bindings[0]).setTag(null);
        setRootTag(root);
        // Queues one rebind, which only clears the flag because no data is bound.
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void executeBindings() {
        // No view is written, so this binding never changes the button texts or the check box
        // state.
        synchronized (this) {
            mDirtyFlags = 0L;
        }
    }
}
