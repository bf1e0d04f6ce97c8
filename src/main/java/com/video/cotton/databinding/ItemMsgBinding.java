/*
 * Abstract base for a message row: holds the root ShapeLinearLayout and the bindable
 * NoticeDataItem that the Impl subclass reads on each bind pass.
 */
package com.video.cotton.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.hjq.shape.layout.ShapeLinearLayout;
import com.video.cotton.bean.NoticeData;

public abstract class ItemMsgBinding extends ViewDataBinding {

    @NonNull
    public final ShapeLinearLayout root;

    @Bindable
    public NoticeData.NoticeDataItem mItem;

    public ItemMsgBinding(Object _bindingComponent, View _root, ShapeLinearLayout root) {
        // The 0 passed up is the number of observed local fields, so the item is bound by value
        // and never watched.
        super(_bindingComponent, _root, 0);
        this.root = root;
    }

}
