/*
 * Declares the bindable NGBean.Content for a section title row; the 0 passed to the superclass
 * reserves no observed-object slots, so the content itself is not listened to.
 */
package com.video.cotton.databinding;

import android.view.View;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.video.cotton.bean.NGBean;

abstract public class NovelTitleItemBinding extends ViewDataBinding {

    @Bindable
    public NGBean.Content mContent;

    public NovelTitleItemBinding(Object _bindingComponent, View _root) {
        super(_bindingComponent, _root, 0);
    }

}
