/*
 * Binds one RankContent.Result onto a ranking row made of an image view and three text views
 * inside the inherited container layout. The constructor resolves the views from the inflated root
 * and forces a first full bind. setVariable stores a new result and marks it dirty, and
 * executeBindings later copies the result's picture, title, type and actor into the views.
 * mDirtyFlags links these paths: bit 0x1 means the result changed and bit 0x2 means a full rebind,
 * and it is always read and written under this object's lock.
 */
package com.video.cotton.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;

import com.video.cotton.bean.RankContent;

import app.binding.BindingAdapters;

public class RankItemBindingImpl extends RankItemBinding  {

    @NonNull
    public final AppCompatImageView mboundView1;
    @NonNull
    public final AppCompatTextView mboundView2;
    @NonNull
    public final AppCompatTextView mboundView3;
    @NonNull
    public final AppCompatTextView mboundView4;

    /**
     * mapBindings walks the root and fills five view slots, with no included layouts and no
     * id-based lookups, before the private constructor unpacks them.
     */
    public RankItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, null));
    }
    private RankItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, (LinearLayout) bindings[0]);
        // Clearing each tag removes the marker mapBindings used to locate the view.
        this.container.setTag(null);
        this.mboundView1 = (AppCompatImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (AppCompatTextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (AppCompatTextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (AppCompatTextView) bindings[4];
        this.mboundView4.setTag(null);
        setRootTag(root);
        // Runs last because the pass it schedules writes into the views assigned above.
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // Assignment rather than OR replaces the starting value of all ones with just the
                // full-rebind bit.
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
        // Only variable id 26 is handled; any other id changes nothing and returns false. A value
        // of the wrong type fails the cast with ClassCastException.
        if (26 == variableId) {
            this.result = (RankContent.Result) variable;
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            notifyPropertyChanged(26);
            super.requestRebind();
        }
        else {
            variableSet = false;
        }
            return variableSet;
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
            // Copying and zeroing the flags in one locked step means a setVariable arriving
            // mid-bind sets a fresh bit and schedules another pass instead of being lost.
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        String resultType = null;
        String resultPic = null;
        String resultTitle = null;
        RankContent.Result result = this.result;
        String resultActor = null;

        // Example: setVariable leaves 0x1, and 0x1 & 0x3 = 1, so the views are rewritten; with
        // flags 0 nothing is touched.
        if ((dirtyFlags & 0x3L) != 0) {
                // A null result leaves all four strings null, and those nulls are still passed to
                // the adapters.
                if (result != null) {
                    resultType = result.getType();
                    resultTitle = result.getTitle();
                    resultPic = result.getPic();
                    resultActor = result.getActor();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            BindingAdapters.loadImage(this.mboundView1, resultPic, null, 6);
            BindingAdapters.setStringText(this.mboundView2, resultTitle);
            BindingAdapters.setStringText(this.mboundView3, resultType);
            BindingAdapters.setStringText(this.mboundView4, resultActor);
        }
    }
    // flag 0 (0x1L): result, flag 1 (0x2L): full rebind
    public long mDirtyFlags = 0xffffffffffffffffL;
}
