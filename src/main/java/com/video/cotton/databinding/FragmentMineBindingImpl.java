/*
 * Binds the mine layout's views to typed fields. The static map gives each view id a slot, and the
 * public constructor fills a 17-slot array from the inflated root. The private constructor hands
 * those slots to the superclass and then marks the binding dirty. No variable is bound, so a
 * rebind only clears the dirty flag.
 */
package com.video.cotton.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ybioqcn.nkg.R;

public class FragmentMineBindingImpl extends FragmentMineBinding {

    /**
     * Maps each view id to its slot in the array that mapBindings fills. Slot 0 is kept for the
     * root, so ids start at 1, and the highest slot, 16, is why 17 is passed as the array size
     * below.
     */
    @Nullable
    public static final android.util.SparseIntArray mineViewIndexMap;
    static {
        mineViewIndexMap = new android.util.SparseIntArray();
        mineViewIndexMap.put(R.id.state_view, 1);
        mineViewIndexMap.put(R.id.ll_login, 2);
        mineViewIndexMap.put(R.id.iv_header, 3);
        mineViewIndexMap.put(R.id.tv_login, 4);
        mineViewIndexMap.put(R.id.tv_points, 5);
        mineViewIndexMap.put(R.id.tv_person, 6);
        mineViewIndexMap.put(R.id.tv_invite, 7);
        mineViewIndexMap.put(R.id.tv_bind, 8);
        mineViewIndexMap.put(R.id.iv_setting, 9);
        mineViewIndexMap.put(R.id.ll_share, 10);
        mineViewIndexMap.put(R.id.tv_ad_count, 11);
        mineViewIndexMap.put(R.id.ll_record, 12);
        mineViewIndexMap.put(R.id.ll_more, 13);
        mineViewIndexMap.put(R.id.recycler_record, 14);
        mineViewIndexMap.put(R.id.recycler_common, 15);
        mineViewIndexMap.put(R.id.fr_ad_content, 16);
    }

    public FragmentMineBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, null, mineViewIndexMap));
    }
    /**
     * Receives the filled array. Each cast must match the view class in the layout, or
     * construction throws ClassCastException. The arguments follow the superclass constructor's
     * parameter order, not slot order.
     */
    private FragmentMineBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (android.widget.FrameLayout) bindings[16]
            , (com.lanrorex.novel.weight.QCircleImageView) bindings[3]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[9]
            , (android.widget.RelativeLayout) bindings[2]
            , (android.widget.LinearLayout) bindings[13]
            , (com.hjq.shape.layout.ShapeLinearLayout) bindings[10]
            , (androidx.recyclerview.widget.RecyclerView) bindings[15]
            , (androidx.recyclerview.widget.RecyclerView) bindings[14]
            , (android.view.View) bindings[1]
            , (com.hjq.shape.view.ShapeTextView) bindings[8]
            , (com.hjq.shape.view.ShapeTextView) bindings[7]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            , (com.hjq.shape.view.ShapeTextView) bindings[6]
            , (com.hjq.shape.view.ShapeTextView) bindings[5]
            );
        // views without a field in the binding are only type-checked
        com.hjq.shape.layout.ShapeLinearLayout llRecord = (com.hjq.shape.layout.ShapeLinearLayout) bindings[12];
        androidx.appcompat.widget.AppCompatTextView tvAdCount = (androidx.appcompat.widget.AppCompatTextView) bindings[11];
        ((android.widget.FrameLayout) bindings[0]).setTag(null);
        // Stores this binding on the root view so that it can later be looked up from that view.
        setRootTag(root);
        // Replaces the all-ones starting value of mDirtyFlags with the single bit 0x1 and
        // schedules a rebind. Until executeBindings runs, hasPendingBindings reports true.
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
    /**
     * Starts with every bit set until the constructor's invalidateAll replaces it with 0x1. Reads
     * and writes go through synchronized(this).
     */
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
