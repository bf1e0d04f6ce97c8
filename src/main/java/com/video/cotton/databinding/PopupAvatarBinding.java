/*
 * Holds the handles for an avatar popup layout, a RecyclerView and a PageRefreshLayout, with no
 * bindable variables, plus a static bind for an already inflated popup_avatar view.
 */
package com.video.cotton.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.drake.brv.PageRefreshLayout;

abstract public class PopupAvatarBinding extends ViewDataBinding {
  public static final int DEFAULT_VALUE;

  @NonNull
  public final RecyclerView recyclerHeader;

  @NonNull
  public final PageRefreshLayout refreshLayout;

  static {
    DEFAULT_VALUE = 0;
  }

  public PopupAvatarBinding(Object _bindingComponent, View _root, RecyclerView recyclerHeader,
      PageRefreshLayout refreshLayout) {
    super(_bindingComponent, _root, 0);
    this.recyclerHeader = recyclerHeader;
    this.refreshLayout = refreshLayout;
  }

  /**
   * Fetches the binding with the default component and the popup_avatar layout id, then casts it
   * to this type.
   */
  @NonNull
  public static PopupAvatarBinding bind(@NonNull View view) {
    return (PopupAvatarBinding) bind(androidx.databinding.DataBindingUtil.getDefaultComponent(), view, com.video.cotton.R.layout.popup_avatar);
  }
}
