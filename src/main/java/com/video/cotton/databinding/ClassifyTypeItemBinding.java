/*
 * Declares the single type label view and the observed classify type variable for one type item.
 */
package com.video.cotton.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.hjq.shape.view.ShapeTextView;
import com.video.cotton.bean.ClassifyType;

public abstract class ClassifyTypeItemBinding extends ViewDataBinding {
  @NonNull
  public final ShapeTextView typeView;

  @Bindable
  public ClassifyType mClassifyType;

  public ClassifyTypeItemBinding(Object _bindingComponent, View _root,
      ShapeTextView typeView) {
    // One observable slot, which the subclass uses to listen for changes on the classify type.
    super(_bindingComponent, _root, 1);
    this.typeView = typeView;
  }
}
