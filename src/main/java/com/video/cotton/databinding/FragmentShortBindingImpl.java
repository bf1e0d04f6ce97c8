/*
 * Binds the short layout. Six view ids map to slots 1 to 6, and the constructor fills a seven-slot
 * array and passes four of those views to the superclass before marking the binding dirty. Nothing
 * is bound to data, so a rebind only clears the flag.
 */
package com.video.cotton.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ybioqcn.nkg.R;

public class FragmentShortBindingImpl extends FragmentShortBinding {

    /**
     * Slot 0 is the root. Two of the listed views, in slots 2 and 3, have no field and are only
     * cast in the constructor.
     */
    @Nullable
    public static final android.util.SparseIntArray shortViewIndexMap;
    static {
        shortViewIndexMap = new android.util.SparseIntArray();
        shortViewIndexMap.put(R.id.state_view, 1);
        shortViewIndexMap.put(R.id.fr_v_content, 2);
        shortViewIndexMap.put(R.id.ll_tip, 3);
        shortViewIndexMap.put(R.id.iv_collect, 4);
        shortViewIndexMap.put(R.id.iv_history, 5);
        shortViewIndexMap.put(R.id.iv_search, 6);
    }

    public FragmentShortBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, null, shortViewIndexMap));
    }
    private FragmentShortBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The argument order follows the superclass: the three image views from slots 4 to 6 come
        // first, then stateView from slot 1.
        super(bindingComponent, root
            , (androidx.appcompat.widget.AppCompatImageView) bindings[4]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[5]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[6]
            , (android.view.View) bindings[1]
            );
        // views without a field in the binding are only type-checked
        android.widget.FrameLayout frVContent = (android.widget.FrameLayout) bindings[2];
        com.hjq.shape.layout.ShapeLinearLayout llTip = (com.hjq.shape.layout.ShapeLinearLayout) bindings[3];
        ((android.widget.LinearLayout) bindings[0]).setTag(null);
        setRootTag(root);
        // Replaces the all-ones starting flags with 0x1 and schedules a rebind.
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
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
