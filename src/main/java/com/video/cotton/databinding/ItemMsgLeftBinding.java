/*
 * Abstract base for the left-side message row: keeps the root layout, the name and content views
 * handed in by the Impl subclass, and the bindable NoticeDataItem read on each bind pass.
 */
package com.video.cotton.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.hjq.shape.layout.ShapeRelativeLayout;
import com.hjq.shape.view.ShapeTextView;
import com.video.cotton.bean.NoticeData;

public abstract class ItemMsgLeftBinding extends ViewDataBinding {

    @NonNull
    public final ShapeTextView contentView;
    @NonNull
    public final AppCompatTextView nameView;

    @NonNull
    public final ShapeRelativeLayout root;

    @Bindable
    public NoticeData.NoticeDataItem mItem;

    public ItemMsgLeftBinding(Object _bindingComponent, View _root,
        ShapeRelativeLayout root, AppCompatTextView nameView, ShapeTextView contentView) {
        // Passes 0 observed local fields, so the item is read by value and changes inside it are
        // not watched.
        super(_bindingComponent, _root, 0);
        this.root = root;
        this.nameView = nameView;
        this.contentView = contentView;
    }

}
