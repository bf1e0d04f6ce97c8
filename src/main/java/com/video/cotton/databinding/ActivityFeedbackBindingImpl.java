/*
 * Connects the feedback layout to the parent's fields. mapBindings collects eleven id-bearing
 * views plus the root into a twelve-slot array, and the private constructor casts the seven views
 * that have fields. executeBindings only clears the dirty flag, since no variable is bound.
 */
package com.video.cotton.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.card.MaterialCardView;
import com.hjq.bar.TitleBar;
import com.hjq.shape.view.ShapeEditText;
import com.hjq.shape.view.ShapeTextView;
import com.lanrorex.novel.weight.QCircleImageView;
import com.ybioqcn.nkg.R;

public class ActivityFeedbackBindingImpl extends ActivityFeedbackBinding  {

    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // Slot order follows the order of ids in this table, not the parent's field order. For
        // example, the editor sits in slot 8 and the ad frame in slot 11, and the constructor's
        // indexes must match.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.title_bar, 1);
        sViewsWithIds.put(R.id.iv_tag, 2);
        sViewsWithIds.put(R.id.card_head, 3);
        sViewsWithIds.put(R.id.tv_line, 4);
        sViewsWithIds.put(R.id.tv_source, 5);
        sViewsWithIds.put(R.id.tv_series, 6);
        sViewsWithIds.put(R.id.recycler_question, 7);
        sViewsWithIds.put(R.id.edit_question, 8);
        sViewsWithIds.put(R.id.tv_url, 9);
        sViewsWithIds.put(R.id.tv_submit, 10);
        sViewsWithIds.put(R.id.fr_ad_content, 11);
    }

    /**
     * All bits are set at creation, so the binding counts as pending even before invalidateAll
     * runs.
     */
    public long mDirtyFlags = -1L;

    public ActivityFeedbackBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 12, null, sViewsWithIds));
    }

    private ActivityFeedbackBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
                , (ShapeEditText) bindings[8]
                , (FrameLayout) bindings[11]
                , (QCircleImageView) bindings[2]
                , (RecyclerView) bindings[7]
                , (TitleBar) bindings[1]
                , (ShapeTextView) bindings[10]
                , (AppCompatTextView) bindings[9]
                );
        // views without a field are still checked for their expected types
        MaterialCardView cardHead = (MaterialCardView) bindings[3];
        // A view of another type in any of slots 3 to 6 makes construction fail with a
        // ClassCastException.
        AppCompatTextView lineText = (AppCompatTextView) bindings[4];
        ShapeTextView seriesText = (ShapeTextView) bindings[6];
        ShapeTextView sourceText = (ShapeTextView) bindings[5];
        ((LinearLayout) bindings[0]).setTag(null);
        // This runs after the casts, so the root is tied to this binding only once all lookups
        // have passed.
        setRootTag(root);

        // Sets bit 0x1 and requests a rebind, so the first executeBindings runs after
        // construction.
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
            // Stays true from construction until the first executeBindings resets the flags to
            // zero.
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
}
