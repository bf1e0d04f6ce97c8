/*
 * Holds the title label, ad container and bindable NGBean.Banner for a banner row; the 0 passed to
 * ViewDataBinding means nothing is observed, so changes inside a banner show only when it is set
 * again or invalidated.
 */
package com.video.cotton.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.hjq.shape.view.ShapeTextView;
import com.video.cotton.bean.NGBean;

public abstract class NgBannerItemBinding extends ViewDataBinding {
  @NonNull
  public final ShapeTextView titleView;

  @NonNull
  public final FrameLayout adContainer;

  @Bindable
  public NGBean.Banner banner;

  public NgBannerItemBinding(Object _bindingComponent, View _root,
      ShapeTextView titleView, FrameLayout adContainer) {
    super(_bindingComponent, _root, 0);
    this.titleView = titleView;
    this.adContainer = adContainer;
  }
}
