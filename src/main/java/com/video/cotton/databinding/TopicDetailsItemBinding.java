/*
 * Declares the root layout and the TopicDetail variable of a topic detail row; the subclass does
 * the binding.
 */
package com.video.cotton.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.video.cotton.bean.TopicDetail;

public abstract class TopicDetailsItemBinding extends ViewDataBinding {
    @NonNull
  public final LinearLayout rootLayout;
  @Bindable
  public TopicDetail mDetail;

    public TopicDetailsItemBinding(Object _bindingComponent, View _root, LinearLayout rootLayout) {
        // Zero observed slots: the detail is a plain field, and changes inside it are not watched.
        super(_bindingComponent, _root, 0);
       this.rootLayout = rootLayout;

    }
}
