/*
 * Connects a layout to one String variable, name, which is shown as the text of a ShapeTextView.
 * The constructor maps the views into an array by index and gives the progress bar and content
 * frame to the base class. It then calls invalidateAll so a first bind pass is owed. setName, or
 * setVariable with the matching id, sets bit 0x1 and asks for a rebind. executeBindings then takes
 * and clears mDirtyFlags under the instance lock and writes name into mboundView1 whenever bit 0x1
 * or 0x2 is set.
 */
package com.video.cotton.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ybioqcn.nkg.R;

import app.binding.BindingAdapters;

public class ActivityGameWebBindingImpl extends ActivityGameWebBinding  {

    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // These ids fill slots 2 to 4 of the bindings array. Slot 0 (the root) and slot 1
        // (mboundView1) are not listed here, which is why mapBindings is asked for 5 slots.
        sViewsWithIds.put(R.id.web_content, 2);
        sViewsWithIds.put(R.id.pro_game, 3);
        sViewsWithIds.put(R.id.ad_container, 4);
    }
    @NonNull
    public final com.hjq.shape.view.ShapeTextView mboundView1;

    public ActivityGameWebBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the view tree once and fills the array. The private constructor then
        // unpacks it by index, so each cast there must match the slot given in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
    }
    private ActivityGameWebBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (android.widget.ProgressBar) bindings[3]
            , (android.widget.FrameLayout) bindings[2]
            );
        android.widget.FrameLayout adContainer = (android.widget.FrameLayout) bindings[4];
        ((android.widget.FrameLayout) bindings[0]).setTag(null);
        // mboundView1 is kept in this class instead of the base class because it is the only view
        // an expression writes to.
        this.mboundView1 = (com.hjq.shape.view.ShapeTextView) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        // The first pass has only bit 0x2 set. It still passes the 0x3 mask in executeBindings, so
        // name (null until set) is written even if setName is never called.
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // Plain assignment, not OR. The full-refresh bit 0x2 replaces any pending bits,
                // and the 0x3 mask covers it anyway.
                mDirtyFlags = 0x2L;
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
        // Id 27 is the same id setName passes to notifyPropertyChanged. Any other id returns false
        // and stores nothing.
        if (27 == variableId) {
            setName((String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public final void setName(@Nullable String Name) {
        this.mName = Name;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(27);
        super.requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered here, so an outside field change never marks
        // anything dirty.
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are copied and reset under one lock. A setName that runs during this pass
            // sets a fresh bit for the next pass, so that change is not lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String name = mName;

        // Example: after setName alone, dirtyFlags is 0x1, and 0x1 & 0x3 is nonzero, so the text
        // is rewritten. With dirtyFlags at 0 the view is left as it is.
        if ((dirtyFlags & 0x3L) != 0) {
            BindingAdapters.setStringText(this.mboundView1, name);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): name
        flag 1 (0x2L): null
    flag mapping end*/
}
