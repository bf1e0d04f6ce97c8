/*
 * Abstract binding for the item_read_bg layout that holds its single QCircleImageView as
 * readBgView. bind() attaches the binding to a view that has already been inflated, using the
 * default binding component.
 */
package com.lanrorex.novel.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lanrorex.novel.R;
import com.lanrorex.novel.weight.QCircleImageView;

public abstract class ItemReadBgBinding extends ViewDataBinding {
    @NonNull
    public final QCircleImageView readBgView;

    public ItemReadBgBinding(Object _bindingComponent, View _root,
        QCircleImageView readBgView) {
        // The 0 is the count of observable local fields, so no field changes are tracked.
        super(_bindingComponent, _root, 0);
        this.readBgView = readBgView;
    }

    /**
     * The cast only succeeds when the view was inflated from item_read_bg.
     */
    public static ItemReadBgBinding bind(@NonNull View view) {
        return (ItemReadBgBinding) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view,
                R.layout.item_read_bg);
    }
}
