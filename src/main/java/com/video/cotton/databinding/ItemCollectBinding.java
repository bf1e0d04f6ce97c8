/*
 * Abstract base for a row showing one DBCollectData; it holds that object plus the root and
 * type-name views supplied by the implementation. It asks ViewDataBinding for one observed field,
 * which the implementation uses to watch mCollectData's property changes. bind wraps an already
 * inflated item_collect view using the default component.
 */
package com.video.cotton.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.hjq.shape.view.ShapeTextView;
import com.video.cotton.bean.DBCollectData;
import com.ybioqcn.nkg.R;

public abstract class ItemCollectBinding extends ViewDataBinding {
    @Bindable
    public DBCollectData mCollectData;
    @NonNull
    public final LinearLayout rootLayout;
    @NonNull
    public final ShapeTextView typeNameView;

    public ItemCollectBinding(Object bindingComponent, View rootView, LinearLayout rootLayout,
            ShapeTextView typeNameView) {
        super(bindingComponent, rootView, 1);
        this.rootLayout = rootLayout;
        this.typeNameView = typeNameView;
    }

    public static ItemCollectBinding bind(@NonNull View view) {
        return (ItemCollectBinding) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view,
                R.layout.item_collect);
    }
}
