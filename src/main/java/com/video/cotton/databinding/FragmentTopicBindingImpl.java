/*
 * Wires the topic layout's views into the base binding and does no other binding work. There are
 * no variables, so setVariable changes no state. executeBindings only clears the dirty bits, so
 * hasPendingBindings is true only between invalidateAll and the next pass.
 */
package com.video.cotton.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.drake.brv.PageRefreshLayout;
import com.hjq.bar.TitleBar;
import com.cotton.app.R;

public class FragmentTopicBindingImpl extends FragmentTopicBinding {
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // rank_bar, refresh_topic and recycler_topic fill slots 1 to 3 of the 4-slot array; slot 0
        // is read as the root LinearLayout.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.rank_bar, 1);
        sViewsWithIds.put(R.id.refresh_topic, 2);
        sViewsWithIds.put(R.id.recycler_topic, 3);
    }
    public FragmentTopicBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
    }
    private FragmentTopicBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The slots are passed in the order the base constructor expects, not in slot order: the
        // RecyclerView is slot 3 and the PageRefreshLayout is slot 2.
        super(bindingComponent, root, (TitleBar) bindings[1], (RecyclerView) bindings[3],
                (PageRefreshLayout) bindings[2]);
        ((LinearLayout) bindings[0]).setTag(null);
        setRootTag(root);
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
        // No variable is stored and the id is never checked; every call returns true.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void executeBindings() {
        // No view depends on the bits, so clearing them is the whole pass.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flags: 0x1 = full rebind requested
    public long mDirtyFlags = 0xffffffffffffffffL;
}
