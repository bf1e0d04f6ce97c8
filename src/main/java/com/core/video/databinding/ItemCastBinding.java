/*
 * Abstract binding for the item_cast layout, holding the device name text view and the bound
 * device. bind() attaches an already inflated view through the default component, and the module
 * mapper builds the implementation.
 */
package com.core.video.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.core.video.R;
import com.core.video.upnp.entity.ClingDevice;
import com.hjq.shape.view.ShapeTextView;

public abstract class ItemCastBinding extends ViewDataBinding {
  @NonNull
  public final ShapeTextView deviceNameView;

  @Bindable
  public ClingDevice mDevice;

  public ItemCastBinding(Object _bindingComponent, View _root,
      ShapeTextView deviceNameView) {
    // Zero observed fields: changes inside the device object do not trigger rebinds on their own.
    super(_bindingComponent, _root, 0);
    this.deviceNameView = deviceNameView;
  }

  public static ItemCastBinding bind(@NonNull View view) {
    return (ItemCastBinding) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view, R.layout.item_cast);
  }
}
