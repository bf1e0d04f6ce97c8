/*
 * Base binding for a comment item layout, holding its image view and a bindable DmCommentData,
 * with one observed field slot reserved by the constructor.
 */
package com.video.cotton.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.video.cotton.bean.DmCommentData;

public abstract class DmCommentItemBinding extends ViewDataBinding {
    @NonNull
    public final AppCompatImageView imageView;
    @Bindable
    public DmCommentData commentData;
    public DmCommentItemBinding(Object _bindingComponent, View _root, AppCompatImageView image) {
        super(_bindingComponent, _root, 1);
        this.imageView = image;
    }
}
