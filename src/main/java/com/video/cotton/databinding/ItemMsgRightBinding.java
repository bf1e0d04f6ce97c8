/*
 * Abstract base for the right-side message row: holds the root layout, avatar, time and content
 * views handed in by the Impl, plus the bindable NoticeDataItem. bind attaches an already-inflated
 * view through the default DataBindingComponent, and the item_msg_right layout id lets the
 * data-binding registry choose the Impl to build. The result is cast to this abstract type.
 */
package com.video.cotton.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.hjq.shape.layout.ShapeRelativeLayout;
import com.hjq.shape.view.ShapeTextView;
import com.video.cotton.bean.NoticeData;
import com.ybioqcn.nkg.R;

public abstract class ItemMsgRightBinding extends ViewDataBinding {

    @NonNull
    public final AppCompatImageView avatarView;
    @NonNull
    public final ShapeTextView contentView;
    @NonNull
    public final AppCompatTextView timeView;

    @NonNull
    public final ShapeRelativeLayout root;

    @Bindable
    public NoticeData.NoticeDataItem mItem;

    public ItemMsgRightBinding(Object _bindingComponent, View _root,
        ShapeRelativeLayout root, AppCompatImageView avatarView, AppCompatTextView timeView,
        ShapeTextView contentView) {
        // Zero observed local fields: the item is read by value and not watched for changes.
        super(_bindingComponent, _root, 0);
        this.root = root;
        this.avatarView = avatarView;
        this.timeView = timeView;
        this.contentView = contentView;
    }

    public static ItemMsgRightBinding bind(@NonNull View view) {
        // Uses the default component, so any component set through
        // DataBindingUtil.setDefaultComponent supplies the binding adapters here.
        return (ItemMsgRightBinding) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view,
                R.layout.item_msg_right);
    }
}
