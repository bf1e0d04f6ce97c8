/*
 * Fills the disclaimer binding. mapBindings walks the root once and places the title bar and the
 * view with id tv_disclaimer in slots 1 and 2. The private constructor then casts them into the
 * parent's fields. With no variables to bind, executeBindings only resets the dirty flag.
 */
package com.video.cotton.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.hjq.bar.TitleBar;
import com.ybioqcn.nkg.R;

public class ActivityDisclaimerBindingImpl extends ActivityDisclaimerBinding  {

    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // Slot numbers here must match the indexes read in the private constructor. The size of 3
        // passed to mapBindings covers the root plus these two views.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.title_bar, 1);
        sViewsWithIds.put(R.id.tv_disclaimer, 2);
    }

    public long mDirtyFlags = -1L;

    public ActivityDisclaimerBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
    }

    private ActivityDisclaimerBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
                , (TitleBar) bindings[1]
                , (AppCompatTextView) bindings[2]
                );
        ((LinearLayout) bindings[0]).setTag(null);
        setRootTag(root);

        // Sets the dirty flag and asks for a rebind, so hasPendingBindings reports true until
        // executeBindings clears the flag.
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
            // Zero means nothing is pending. Nothing else is written because no view in this
            // layout has a bound expression.
            mDirtyFlags = 0;
        }
    }
}
