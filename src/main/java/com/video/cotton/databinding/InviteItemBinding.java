/*
 * Abstract base for one invitation row: it holds the bound InviteData.InviteItem and the root
 * ShapeLinearLayout handed in by the implementation, and it registers no observed fields.
 */
package com.video.cotton.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.hjq.shape.layout.ShapeLinearLayout;
import com.video.cotton.bean.InviteData;

public abstract class InviteItemBinding extends ViewDataBinding {
    @Bindable
    public InviteData.InviteItem mInviteItem;
    /**
     * Set once from the constructor argument; the implementation passes bindings[0], the layout
     * root.
     */
    @NonNull
    public final ShapeLinearLayout rootLayout;

    public InviteItemBinding(Object bindingComponent, View rootView, ShapeLinearLayout rootLayout) {
        super(bindingComponent, rootView, 0);
        this.rootLayout = rootLayout;
    }
}
