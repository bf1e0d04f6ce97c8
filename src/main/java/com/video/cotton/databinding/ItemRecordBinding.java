/*
 * Abstract base for a record row with a label, an action view and a count view under a root
 * LinearLayout, plus a bindable DBVideoData item. bind attaches an already-inflated item_record
 * view through the default DataBindingComponent and returns it cast to this type.
 */
package com.video.cotton.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.hjq.shape.view.ShapeTextView;
import com.video.cotton.bean.DBVideoData;
import com.ybioqcn.nkg.R;

public abstract class ItemRecordBinding extends ViewDataBinding {

    @NonNull
    public final ShapeTextView actionView;
    @NonNull
    public final AppCompatTextView countView;
    @NonNull
    public final AppCompatTextView labelView;

    @NonNull
    public final LinearLayout root;

    @Bindable
    public DBVideoData mItem;

    public ItemRecordBinding(Object _bindingComponent, View _root,
        LinearLayout root, AppCompatTextView labelView, ShapeTextView actionView,
        AppCompatTextView countView) {
        // Reserves one observed local field, where the unwatched message rows pass 0.
        super(_bindingComponent, _root, 1);
        this.root = root;
        this.labelView = labelView;
        this.actionView = actionView;
        this.countView = countView;
    }

    public static ItemRecordBinding bind(@NonNull View view) {
        // The item_record layout id lets the data-binding registry choose the Impl that wraps the
        // view.
        return (ItemRecordBinding) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view,
                R.layout.item_record);
    }
}
