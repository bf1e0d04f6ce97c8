/*
 * Finds the popup's five views by id, casts them into PopupSkipPtBinding's fields and registers
 * the binding on the root LinearLayout. A single dirty bit is set on creation and cleared by
 * executeBindings, which binds nothing because the layout has no variables.
 */
package com.core.video.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.SeekBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.SwitchCompat;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.core.video.R;

public class PopupSkipPtBindingImpl extends PopupSkipPtBinding {

    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // The slots run sw_bottom 1, tv_skip_t 2, seek_t 3, tv_skip_w 4 and seek_w 5, with the
        // root in slot 0.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.sw_bottom, 1);
        sViewsWithIds.put(R.id.tv_skip_t, 2);
        sViewsWithIds.put(R.id.seek_t, 3);
        sViewsWithIds.put(R.id.tv_skip_w, 4);
        sViewsWithIds.put(R.id.seek_w, 5);
    }

    public PopupSkipPtBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 6 is the root plus five ids.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, null, sViewsWithIds));
    }
    // Takes the mapped views so they can be handed to the superclass constructor
    private PopupSkipPtBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // bindings[3] (seek_t) becomes timeSeek and bindings[5] (seek_w) becomes widthSeek,
        // following the superclass parameter order rather than slot order.
        super(bindingComponent, root
            , (SeekBar) bindings[3]
            , (SeekBar) bindings[5]
            , (SwitchCompat) bindings[1]
            , (AppCompatTextView) bindings[2]
            , (AppCompatTextView) bindings[4]
            );
        ((LinearLayout) bindings[0]).setTag(null);
        // Attaches this binding to the root after its tag has been cleared.
        setRootTag(root);
        // Turns the initial all-ones flag into 0x1 and schedules a rebind.
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // Set under the lock shared with hasPendingBindings and executeBindings.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            // Any non-zero flag means a rebind is still due.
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
        // Nothing is observed, so there is never a field change to act on.
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            // The rebind consists only of clearing the flag.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
