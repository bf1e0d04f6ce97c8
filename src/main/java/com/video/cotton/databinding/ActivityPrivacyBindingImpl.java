/*
 * Binds the privacy screen's layout: it locates the root, one text view that shows a name string,
 * and three views by id, and redraws that text when the name changes. setName stores the value,
 * sets bit 0x1 and requests a rebind. executeBindings then reads and clears the bits under the
 * instance lock and passes the name to BindingAdapters.setStringText.
 */
package com.video.cotton.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.video.app.R;

import app.binding.BindingAdapters;

public class ActivityPrivacyBindingImpl extends ActivityPrivacyBinding {

    /**
     * Fills slots 2 to 4 by view id. Slot 0 is the root and slot 1 the name text view, which is
     * why mapBindings is asked for 5 slots.
     */
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.view, 2);
        sViewsWithIds.put(R.id.web_content, 3);
        sViewsWithIds.put(R.id.pro_game, 4);
    }
    // views
    @NonNull
    public final com.hjq.shape.view.ShapeTextView mboundView1;

    public ActivityPrivacyBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
    }
    private ActivityPrivacyBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (android.widget.ProgressBar) bindings[4]
            , (android.view.View) bindings[2]
            , (android.widget.FrameLayout) bindings[3]
            );
        ((android.widget.LinearLayout) bindings[0]).setTag(null);
        this.mboundView1 = (com.hjq.shape.view.ShapeTextView) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // The constructor's call replaces the all-ones start value with 0x2, so the first
                // pass writes the text even if setName is never called.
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
        // Any other id is reported as false, and a non-String value for this id fails the cast.
        if (27 == variableId) {
            setName((java.lang.String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public final void setName(@Nullable java.lang.String Name) {
        this.mName = Name;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(27);
        super.requestRebind();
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
        java.lang.String name = mName;

        // Either bit passes the 0x3 mask: setName right after construction leaves 0x3, and a later
        // setName on its own leaves 0x1.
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
