/*
 * Wires up the comic page views without binding data. The constructor locates the banner and type
 * list by id, takes the refresh layout as the root, hands them to the base and marks a full
 * rebind. After that, executeBindings only clears the flag.
 */
package com.video.cotton.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import com.cotton.app.R;
import com.drake.brv.PageRefreshLayout;
import com.youth.banner.Banner;

public class FragmentComicBindingImpl extends FragmentComicBinding  {

    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        // Slots 1 and 3, app_bar_classify and state, are located but not passed to the base, so
        // they have no field.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.app_bar_classify, 1);
        sViewsWithIds.put(R.id.banner_home, 2);
        sViewsWithIds.put(R.id.state, 3);
        sViewsWithIds.put(R.id.recycler_type, 4);
    }
    // dirty flags: 0x1 invalidate all
    public long mDirtyFlags = -1L;

    public FragmentComicBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View view) {
        this(bindingComponent, view, mapBindings(bindingComponent, view, 5, null, sViewsWithIds));}

    private FragmentComicBindingImpl(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // The root at slot 0 is the PageRefreshLayout, found through its binding tag rather than
        // the id map.
        super(bindingComponent, view, (Banner) bindings[2], (RecyclerView) bindings[4],
                (PageRefreshLayout) bindings[0]);
        this.pageRefresh.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // Flag 1 is the only bit, so the pending state lasts only until the next
                // executeBindings.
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
        boolean variableSet = true;
        // Returns true for any id and stores nothing, as there is no variable to set.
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
}
