/*
 * Builds the game screen binding from an inflated tree. mapBindings gathers eight views by id into
 * slots 1 to 8. The private constructor casts each view to its field type in the parent's
 * parameter order and clears the root's tag. No variable is bound, so rebinding only resets the
 * dirty flag.
 */
package com.video.cotton.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.drake.statelayout.StateLayout;
import com.hjq.shape.view.ShapeEditText;
import com.ybioqcn.nkg.R;

import github.xuqk.kdtablayout.KDTabLayout;

public class ActivityGameBindingImpl extends ActivityGameBinding  {

    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // ll_game takes slot 1 even though it is a LinearLayout like the root, so the root stays
        // separate in slot 0. The size of 9 passed below is eight ids plus the root.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ll_game, 1);
        sViewsWithIds.put(R.id.iv_back, 2);
        sViewsWithIds.put(R.id.edit_search, 3);
        sViewsWithIds.put(R.id.tv_search_game, 4);
        sViewsWithIds.put(R.id.tab_game, 5);
        sViewsWithIds.put(R.id.pager_game, 6);
        sViewsWithIds.put(R.id.state_game_home, 7);
        sViewsWithIds.put(R.id.recycler_game_home, 8);
    }

    public long mDirtyFlags = -1L;

    public ActivityGameBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, null, sViewsWithIds));
    }

    private ActivityGameBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Indexes are read out of slot order to fit the parent's parameters. For example, the
        // editor from slot 3 comes first, and the tab layout from slot 5 comes seventh.
        super(bindingComponent, root
                , (ShapeEditText) bindings[3]
                , (AppCompatImageView) bindings[2]
                , (LinearLayout) bindings[1]
                , (ViewPager2) bindings[6]
                , (RecyclerView) bindings[8]
                , (StateLayout) bindings[7]
                , (KDTabLayout) bindings[5]
                , (AppCompatTextView) bindings[4]
                );
        ((LinearLayout) bindings[0]).setTag(null);
        setRootTag(root);

        // Sets bit 0x1 and requests a rebind, which leaves the binding pending until
        // executeBindings runs.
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
        // Taking the lock keeps this 64-bit flag write consistent with the reads in
        // hasPendingBindings.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
