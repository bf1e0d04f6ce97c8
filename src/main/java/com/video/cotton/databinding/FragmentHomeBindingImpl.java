/*
 * Binds the home layout to FragmentHomeBinding. A single scan of the inflated tree collects the
 * search bar, tab strip, state layout, pager and several icons and labels into a 14-entry slot
 * array. The private constructor passes them on. No data is bound, so invalidateAll,
 * hasPendingBindings and executeBindings only set, read and clear one dirty flag under the
 * object's lock.
 */
package com.video.cotton.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ybioqcn.nkg.R;

public class FragmentHomeBindingImpl extends FragmentHomeBinding  {

    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Thirteen ids take slots 1 to 13, and slot 0 belongs to the relative-layout root, which
        // is why mapBindings is asked for 14 entries.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.ll_top, 1);
        sViewsWithIds.put(R.id.llSearch, 2);
        sViewsWithIds.put(R.id.iv_search, 3);
        sViewsWithIds.put(R.id.tv_home_search, 4);
        sViewsWithIds.put(R.id.ll_classify, 5);
        sViewsWithIds.put(R.id.iv_history, 6);
        sViewsWithIds.put(R.id.iv_down, 7);
        sViewsWithIds.put(R.id.tabLayout, 8);
        sViewsWithIds.put(R.id.home_state, 9);
        sViewsWithIds.put(R.id.home_pager, 10);
        sViewsWithIds.put(R.id.ll_real, 11);
        sViewsWithIds.put(R.id.iv_close, 12);
        sViewsWithIds.put(R.id.tv_record, 13);
    }

    public long mDirtyFlags = -1L;

    public FragmentHomeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, null, sViewsWithIds));
    }
    private FragmentHomeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are passed in the superclass's parameter order, not slot order: the pager from
        // slot 10 comes first and the record label from slot 13 last. Adding a view therefore
        // means changing both the id map and this argument list.
        super(bindingComponent, root
            , (androidx.viewpager2.widget.ViewPager2) bindings[10]
            , (com.drake.statelayout.StateLayout) bindings[9]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[12]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[7]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[6]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[3]
            , (com.hjq.shape.layout.ShapeLinearLayout) bindings[5]
            , (com.hjq.shape.layout.ShapeLinearLayout) bindings[11]
            , (com.hjq.shape.layout.ShapeLinearLayout) bindings[2]
            , (android.widget.LinearLayout) bindings[1]
            , (github.xuqk.kdtablayout.KDTabLayout) bindings[8]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[13]
            );
        ((android.widget.RelativeLayout) bindings[0]).setTag(null);
        // Registers this object as the root's binding once the root's layout tag has been cleared.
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
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void executeBindings() {
        // With nothing to apply, clearing the flag is the whole pass; afterwards
        // hasPendingBindings returns false until the next invalidateAll.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
