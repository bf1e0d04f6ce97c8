/*
 * Abstract base for an avatar cell, holding the image address in mAvatarUrl and the circular
 * avatar view passed in by the implementation; no fields are observed.
 */
package com.video.cotton.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.lanrorex.novel.weight.QCircleImageView;

public abstract class ItemAvatarBinding extends ViewDataBinding {
    @Bindable
    public String mAvatarUrl;
    @NonNull
    public final QCircleImageView avatarView;

    public ItemAvatarBinding(Object bindingComponent, View rootView, QCircleImageView avatarView) {
        super(bindingComponent, rootView, 0);
        this.avatarView = avatarView;
    }
}
