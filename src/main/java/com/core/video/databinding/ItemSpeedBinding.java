/*
 * Abstract binding for the item_speed layout, exposing only its speed text view. bind() attaches
 * an existing inflated view through the default component, and the module mapper builds the
 * implementation.
 */
package com.core.video.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.core.video.R;
import com.hjq.shape.view.ShapeTextView;

public abstract class ItemSpeedBinding extends ViewDataBinding {
  @NonNull
  public final ShapeTextView speedView;

  public ItemSpeedBinding(Object _bindingComponent, View _root,
      ShapeTextView speedView) {
    super(_bindingComponent, _root, 0);
    this.speedView = speedView;
  }

  public static ItemSpeedBinding bind(@NonNull View view) {
    return (ItemSpeedBinding) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view, R.layout.item_speed);
  }
}
