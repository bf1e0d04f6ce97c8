/*
 * Abstract base for a parse-option row: holds the single ShapeTextView and the bindable Parse that
 * the Impl watches for changes.
 */
package com.video.cotton.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.hjq.shape.view.ShapeTextView;
import com.video.cotton.bean.Parse;

public abstract class ItemParseBinding extends ViewDataBinding {

    @NonNull
    public final ShapeTextView nameView;

    @Bindable
    public Parse mParse;

    public ItemParseBinding(Object _bindingComponent, View _root, ShapeTextView nameView) {
        // One observed local field: the Parse sits in slot 0 and is watched for property changes.
        super(_bindingComponent, _root, 1);
        this.nameView = nameView;
    }

}
