/*
 * Holds the root LinearLayout and bindable NGBean.Content.Model for a grid cell; passing 0 to
 * ViewDataBinding means the model is not observed, so NgGridItemBindingImpl refreshes only when it
 * is set or invalidated.
 */
package com.video.cotton.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.video.cotton.bean.NGBean;

public abstract class NgGridItemBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout rootLayout;

  @Bindable
  public NGBean.Content.Model model;

  public NgGridItemBinding(Object _bindingComponent, View _root, LinearLayout rootLayout) {
    super(_bindingComponent, _root, 0);
    this.rootLayout = rootLayout;
  }
}
