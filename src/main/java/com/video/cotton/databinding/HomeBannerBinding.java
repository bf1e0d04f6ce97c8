/*
 * Base binding for the home banner layout that holds only the Banner view. bind(view) attaches a
 * binding to a view that is already inflated, using the default DataBindingComponent and the
 * home_banner layout id, and casts the result to this type.
 */
package com.video.cotton.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.cotton.app.R;
import com.youth.banner.Banner;

public abstract class HomeBannerBinding extends ViewDataBinding {
  @NonNull
  public final Banner banner;

  public HomeBannerBinding(Object _bindingComponent, View _root, Banner banner) {
    super(_bindingComponent, _root, 0);
    this.banner = banner;
  }

  public static HomeBannerBinding bind(@NonNull View view) {
    // The layout id picks which binding class ViewDataBinding.bind builds for the view.
    return (HomeBannerBinding) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view,
        R.layout.home_banner);
  }
}
