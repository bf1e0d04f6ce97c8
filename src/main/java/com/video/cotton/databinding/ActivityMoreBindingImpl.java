/*
 * Shows mFirstValue and mSecondValue in two AppCompatTextViews. setVariable stores a value, sets
 * that value's dirty bit and requests a rebind. executeBindings then takes the mask and writes
 * only the texts whose own bit, or the full-invalidation bit, is set.
 */
package com.video.cotton.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ybioqcn.nkg.R;

import app.binding.BindingAdapters;

/**
 * Dirty bits are 0x2 for the first value, 0x4 for the second value and 0x8 for full invalidation.
 */
public class ActivityMoreBindingImpl extends ActivityMoreBinding  {

    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.title_bar, 3);
        sViewsWithIds.put(R.id.ll_about, 4);
        sViewsWithIds.put(R.id.ll_check, 5);
        sViewsWithIds.put(R.id.ll_clear, 6);
    }
    // views
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView firstValueView;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView secondValueView;

    public ActivityMoreBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Seven slots: 0 is the root, 1 and 2 are the value text views, and 3 to 6 are the views
        // listed in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, null, sViewsWithIds));
    }
    private ActivityMoreBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The base constructor takes no views, so this class keeps its own fields for the two text
        // views.
        super(bindingComponent, root
            );
        this.firstValueView = (androidx.appcompat.widget.AppCompatTextView) bindings[1];
        this.firstValueView.setTag(null);
        this.secondValueView = (androidx.appcompat.widget.AppCompatTextView) bindings[2];
        this.secondValueView.setTag(null);
        ((android.widget.LinearLayout) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // 0x8 makes the first pass write both texts, even while both values are still
                // null.
                mDirtyFlags = 0x8L;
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
        switch(variableId) {
            case 40 :
                // accepted but not stored
                java.lang.String title = (java.lang.String) variable;
                return true;
            case 45 :
                // Sets bit 0x2 and notifies property 45 so listeners on the binding see the
                // change; requestRebind schedules executeBindings.
                this.mFirstValue = (java.lang.String) variable;
                synchronized(this) {
                    mDirtyFlags |= 0x2L;
                }
                notifyPropertyChanged(45);
                super.requestRebind();
                return true;
            case 36 :
                // Same steps as for id 45, using bit 0x4 and property 36.
                this.mSecondValue = (java.lang.String) variable;
                synchronized(this) {
                    mDirtyFlags |= 0x4L;
                }
                notifyPropertyChanged(36);
                super.requestRebind();
                return true;
        }
        // Any other id returns false.
        return false;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        java.lang.String firstValue = mFirstValue;
        java.lang.String secondValue = mSecondValue;
        // 0xa is 0x2 | 0x8. For example, setting id 36 alone gives 0x4, which misses 0xa, so
        // firstValueView keeps its text.
        if ((dirtyFlags & 0xaL) != 0) {

            BindingAdapters.setStringText(this.firstValueView, firstValue);
        }
        // 0xc is 0x4 | 0x8, so the second text is written on its own change or on full
        // invalidation.
        if ((dirtyFlags & 0xcL) != 0) {

            BindingAdapters.setStringText(this.secondValueView, secondValue);
        }
    }
    // dirty flag
    public  long mDirtyFlags = -1L;
}
