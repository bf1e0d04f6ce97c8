/*
 * Holds the action view and the bindable LookAdBean for a look-ad row; the 1 passed to
 * ViewDataBinding reserves the single observable slot that LookAdItemBindingImpl uses to watch
 * lookAd.
 */
package com.video.cotton.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.hjq.shape.view.ShapeTextView;
import com.video.cotton.bean.LookAdBean;

public abstract class LookAdItemBinding extends ViewDataBinding {
  @NonNull
  public final ShapeTextView actionView;

  @Bindable
  public LookAdBean lookAd;

  public LookAdItemBinding(Object _bindingComponent, View _root, ShapeTextView actionView) {
    super(_bindingComponent, _root, 1);
    this.actionView = actionView;
  }
}
