/*
 * Holds the single recycler view reference of a popup, assigned by the generated subclass. The
 * static bind attaches a binding to an inflated view through the default component.
 */
package com.video.cotton.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class PopupSourceBinding extends ViewDataBinding {
  public static final int LOCAL_FIELD_COUNT;

  @NonNull
  public final RecyclerView recyclerSource;

  static {
    // Zero, as passed to super: no observable fields.
    LOCAL_FIELD_COUNT = 0;
  }

  public PopupSourceBinding(Object _bindingComponent, View _root,
      RecyclerView recyclerSource) {
    super(_bindingComponent, _root, 0);
    this.recyclerSource = recyclerSource;
  }

  @NonNull
  public static PopupSourceBinding bind(@NonNull View view) {
    return (PopupSourceBinding) bind(androidx.databinding.DataBindingUtil.getDefaultComponent(), view, com.video.cotton.R.layout.popup_source);
  }
}
