/*
 * Drives the selected state of a color item's frame from its DmColorItem. setVariable stores the
 * item and registers it in observer slot 0, so its later property changes arrive through
 * onFieldChange. onFieldChange turns them into dirty bits, and returning true lets the base
 * schedule a rebind. executeBindings then snapshots the bits, reads item.select and applies it
 * with setSelected.
 */
package com.video.cotton.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.cotton.app.R;
import com.hjq.shape.layout.ShapeFrameLayout;
import com.hjq.shape.view.ShapeImageView;
import com.video.cotton.bean.DmColorItem;

public class DmColorItemBindingImpl extends DmColorItemBinding  {

    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // Only the image is found by id, at slot 1; the root frame fills slot 0 from its binding
        // tag.
        sViewsWithIds.put(R.id.iv_dm, 1);
    }
    // dirty flags: 0x1 item, 0x2 item.select, 0x4 invalidate all
    public long mDirtyFlags = -1L;

    public DmColorItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View view) {
        this(bindingComponent, view, mapBindings(bindingComponent, view, 2, null, sViewsWithIds));}

    private DmColorItemBindingImpl(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        super(bindingComponent, view, (ShapeImageView) bindings[1], (ShapeFrameLayout) bindings[0]);
        this.dmFrame.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 4;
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
        boolean variableSet = true;
        if (26 == variableId) {
            DmColorItem item = (DmColorItem) variable;
            // updateRegistration moves the observer in slot 0 to the new item, so changes on the
            // previous item stop reaching this binding.
            updateRegistration(0, item);
            this.mItem = item;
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
        if (localFieldId != 0) {
            return false;
        }
        // Field id 0 means the whole item reported a change and is handled like a new item; field
        // id 32 sets the 0x2 bit listed for item.select.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 32) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        // Unknown field ids return false, so the base schedules no rebind for them.
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean itemSelect = false;
        DmColorItem item = mItem;

        // All three bits lead to the same single read, so any of them rereads select; with a null
        // item select stays false and the frame is shown unselected.
        if ((dirtyFlags & 0x7L) != 0) {
            if (item != null) {
                // read item.select
                itemSelect = item.getSelect();
            }
        }
        if ((dirtyFlags & 0x7L) != 0) {
            this.dmFrame.setSelected(itemSelect);
        }
    }
}
