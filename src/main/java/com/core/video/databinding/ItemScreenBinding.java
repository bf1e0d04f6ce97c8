/*
 * Abstract binding for the item_screen layout, exposing only its single text view. bind() wraps an
 * already inflated view through the default component and returns the implementation the module
 * mapper builds.
 */
package com.core.video.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.core.video.R;
import com.hjq.shape.view.ShapeTextView;

public abstract class ItemScreenBinding extends ViewDataBinding {
  @NonNull
  public final ShapeTextView textView;

  public ItemScreenBinding(Object _bindingComponent, View _root,
      ShapeTextView textView) {
    super(_bindingComponent, _root, 0);
    this.textView = textView;
  }

  public static ItemScreenBinding bind(@NonNull View view) {
    return (ItemScreenBinding) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view, R.layout.item_screen);
  }
}
