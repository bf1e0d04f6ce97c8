/*
 * Concrete binding for the exit popup: it maps the container, exit and cancel views by id and
 * places a title text view at slot 1, then renders mName into that title through the exit_title
 * string resource. setName, or setVariable with id 27, stores the name, raises bit 0 of
 * mDirtyFlags and requests a rebind; invalidateAll raises bit 1. executeBindings takes and clears
 * the flags under the lock, formats the title and hands it to BindingAdapters.setStringText when
 * either bit is set.
 */
package com.video.cotton.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ybioqcn.nkg.R;

import app.binding.BindingAdapters;

public class PopupExitBindingImpl extends PopupExitBinding {

    /**
     * tv_exit is slot 3 and tv_cancel slot 4, so the constructor passes bindings[4] as tvCancel
     * and bindings[3] as tvExit.
     */
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.fr_container, 2);
        sViewsWithIds.put(R.id.tv_exit, 3);
        sViewsWithIds.put(R.id.tv_cancel, 4);
    }
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView mboundView1;

    public PopupExitBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots: the root, the title view and the three id-mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
    }
    private PopupExitBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (android.widget.FrameLayout) bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            );
        ((com.hjq.shape.layout.ShapeLinearLayout) bindings[0]).setTag(null);
        this.mboundView1 = (androidx.appcompat.widget.AppCompatTextView) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // Sets only bit 1, replacing any pending bit 0; executeBindings still rebinds
                // because it tests both bits.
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
        // Only id 27 is handled; other ids return false and leave mName as it was.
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
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking the flags and clearing them under the lock means a setName during binding
            // schedules a new pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String name = mName;
        java.lang.String tvTitleAndroidStringExitTitleName = null;

        if ((dirtyFlags & 0x3L) != 0) {
                // The name is the format argument of exit_title, and the resources are taken from
                // the title view itself.
                tvTitleAndroidStringExitTitleName = mboundView1.getResources().getString(R.string.exit_title, name);
        }
        // Same mask as above, so the title is formatted and set in one pass; with neither bit set
        // the view keeps its last text.
        if ((dirtyFlags & 0x3L) != 0) {
            BindingAdapters.setStringText(this.mboundView1, tvTitleAndroidStringExitTitleName);
        }
    }
    // dirty flag: bit 0 = name changed, bit 1 = everything invalidated
    public long mDirtyFlags = 0xffffffffffffffffL;
}
