/*
 * Wires the comic list layout's views into the base class without any binding expressions.
 * mapBindings places each listed view at its slot, and the private constructor casts the ones the
 * base class keeps. The single 0x1 dirty bit is set on invalidation and simply cleared by
 * executeBindings, because there is nothing to write.
 */
package com.video.cotton.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;

import com.hjq.shape.layout.ShapeLinearLayout;
import com.ybioqcn.nkg.R;

public class ActivityComicListBindingImpl extends ActivityComicListBinding  {

    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ll_top_comic, 1);
        sViewsWithIds.put(R.id.ll_search, 2);
        sViewsWithIds.put(R.id.iv_search, 3);
        sViewsWithIds.put(R.id.tv_home_search, 4);
        sViewsWithIds.put(R.id.iv_history, 5);
        sViewsWithIds.put(R.id.fr_comic_container, 6);
    }

    public ActivityComicListBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The array has seven slots: index 0 is the root and 1 to 6 are the ids listed above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, null, sViewsWithIds));
    }
    private ActivityComicListBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (AppCompatImageView) bindings[5]
            , (ShapeLinearLayout) bindings[2]
            , (LinearLayout) bindings[1]
            );
        // type checks for views this binding does not keep
        FrameLayout comicContainer = (FrameLayout) bindings[6];
        AppCompatImageView searchIcon = (AppCompatImageView) bindings[3];
        AppCompatTextView homeSearchText = (AppCompatTextView) bindings[4];
        ((LinearLayout) bindings[0]).setTag(null);
        setRootTag(root);
        // Sets the flag so hasPendingBindings reports work until the first pass clears it.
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
        // No expression depends on the flags, so the pass only resets them to zero, after which
        // hasPendingBindings returns false.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flags: 0x1 invalidate all
    public long mDirtyFlags = 0xffffffffffffffffL;
}
