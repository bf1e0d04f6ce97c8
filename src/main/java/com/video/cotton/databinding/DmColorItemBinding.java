/*
 * Base binding for a color item layout: it holds the frame and image views plus the bindable
 * DmColorItem, and bind() attaches a binding to an already inflated dm_color_item view using the
 * default binding component.
 */
package com.video.cotton.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.cotton.app.R;
import com.hjq.shape.layout.ShapeFrameLayout;
import com.hjq.shape.view.ShapeImageView;
import com.video.cotton.bean.DmColorItem;

public abstract class DmColorItemBinding extends ViewDataBinding {
    @NonNull
    public final ShapeImageView dmImage;
    @NonNull
    public final ShapeFrameLayout dmFrame;
    @Bindable
    public DmColorItem mItem;
    public DmColorItemBinding(Object _bindingComponent, View _root, ShapeImageView dmImage, ShapeFrameLayout dmFrame) {
        // The third argument 1 reserves one observed field slot, which the implementation uses for
        // mItem.
        super(_bindingComponent, _root, 1);
        this.dmImage = dmImage;
        this.dmFrame = dmFrame;
    }
    public static DmColorItemBinding bind(@NonNull View view) {
        return (DmColorItemBinding) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view,
                R.layout.dm_color_item);
    }
}
