/*
 * Loads one avatar image address into a circular image view. Setting the address marks bit 0x1 and
 * invalidateAll marks 0x2, and each asks for a rebind. executeBindings clears the bits under the
 * lock and calls BindingAdapters.loadImage with the address when either bit was set.
 */
package com.video.cotton.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.lanrorex.novel.weight.QCircleImageView;

import app.binding.BindingAdapters;

public class ItemAvatarBindingImpl extends ItemAvatarBinding  {

    public long dirtyFlags = -1L;

    public ItemAvatarBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Two slots: 0 is the root LinearLayout, which only has its tag cleared, and 1 is the
        // avatar view passed to the parent constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, null, null));
    }
    private ItemAvatarBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, (QCircleImageView) bindings[1]);
        // initialize components
        this.avatarView.setTag(null);
        ((LinearLayout) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
            dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 26 is the generated id of the bound variable
        if (26 == variableId) {
            // A value of any type other than String for id 26 throws ClassCastException here,
            // before the dirty bit is set.
            this.mAvatarUrl = (String) variable;
            synchronized(this) {
                dirtyFlags |= 0x1L;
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
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        String avatarUrl = this.mAvatarUrl;

        // A null address still reaches loadImage; what the view shows then depends on
        // BindingAdapters.
        if ((dirtyFlags & 0x3L) != 0) {
            BindingAdapters.loadImage(this.avatarView, avatarUrl, null, null);
        }
    }
}
