/*
 * Binds a layout of five LinearLayouts that has no bound variables. The constructor locates the
 * views, clears the root's binding tag and schedules one pass. That pass only clears the dirty
 * flag, so after it runs hasPendingBindings reports false.
 */
package com.video.cotton.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.ybioqcn.nkg.R;

public class HomeTagBindingImpl extends HomeTagBinding  {

    /**
     * Maps each of the five layout ids to its slot in the bindings array, so mapBindings finds
     * these views by id rather than by tag; slot 0 is left for the root.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * A single bit, 0x1, marks a pending pass; all bits stay set until the constructor's
     * invalidateAll.
     */
    public long dirtyFlags = -1L;

    static {
        sViewsWithIds.put(R.id.ll_pk, 1);
        sViewsWithIds.put(R.id.ll_rank, 2);
        sViewsWithIds.put(R.id.ll_short_video, 3);
        sViewsWithIds.put(R.id.ll_live, 4);
        sViewsWithIds.put(R.id.ll_share, 5);
    }

    public HomeTagBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots: the root plus the five id-mapped layouts.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, null, sViewsWithIds));
    }
    private HomeTagBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root);
        // the mapped layouts are only type-checked, none of them is kept
        LinearLayout liveLayout = (LinearLayout) bindings[4];
        LinearLayout pkLayout = (LinearLayout) bindings[1];
        LinearLayout rankLayout = (LinearLayout) bindings[2];
        LinearLayout shareLayout = (LinearLayout) bindings[5];
        LinearLayout shortVideoLayout = (LinearLayout) bindings[3];
        // initialize components
        ((LinearLayout) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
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
        // No view depends on data, so a pass only resets the flag.
        synchronized(this) {
            dirtyFlags = 0L;
        }
    }
}
