/*
 * Holds the one text view of a device list item and offers bind to get the binding for a view
 * inflated from tp_device_item.
 */
package com.core.video.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.core.video.R;
import com.hjq.shape.view.ShapeTextView;

public abstract class TpDeviceItemBinding extends ViewDataBinding {
  /**
   * item text
   */
  @NonNull
  public final ShapeTextView itemText;

  public TpDeviceItemBinding(Object _bindingComponent, View _root,
      ShapeTextView itemText) {
    // 0 local fields are observed.
    super(_bindingComponent, _root, 0);
    this.itemText = itemText;
  }

  /**
   * Uses the default binding component from DataBindingUtil and the tp_device_item layout id. The
   * result is cast to this type, so the view passed in must come from that layout.
   */
  public static TpDeviceItemBinding bind(@NonNull View view) {
    return (TpDeviceItemBinding) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view,
        R.layout.tp_device_item);
  }
}
