/*
 * Base binding for the novel ad layout, exposing its FrameLayout ad container and no variables.
 */
package com.video.cotton.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ybioqcn.nkg.R;

public abstract class NovelAdItemBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout adContainer;

  public NovelAdItemBinding(Object _bindingComponent, View _root, FrameLayout adContainer) {
    super(_bindingComponent, _root, 0);
    this.adContainer = adContainer;
  }

  /**
   * Binds an already inflated view with the default binding component and casts the result, so the
   * view must come from the novel_ad_item layout.
   */
  public static NovelAdItemBinding bind(@NonNull View view) {
    return (NovelAdItemBinding) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view,
        R.layout.novel_ad_item);
  }
}
