/*
 * Holds the views of the ad control layout: an outer frame, an ad container frame and a close
 * image. It declares no bindable variables, and the 0 passed to the base reserves no observable
 * slots. inflate builds the concrete binding from R.layout.layout_ad_control_view with the default
 * DataBindingComponent.
 */
package com.video.cotton.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ybioqcn.nkg.R;

public abstract class LayoutAdControlViewBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout adContainer;

  @NonNull
  public final FrameLayout outerFrame;

  @NonNull
  public final AppCompatImageView ivClose;

  public LayoutAdControlViewBinding(Object _bindingComponent, View _root,
      FrameLayout adContainer, FrameLayout outerFrame, AppCompatImageView ivClose) {
    super(_bindingComponent, _root, 0);
    this.adContainer = adContainer;
    this.outerFrame = outerFrame;
    this.ivClose = ivClose;
  }

  // inflates the layout, attached to the parent when attachToParent is true
  @NonNull
  public static LayoutAdControlViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The cast holds only if the inflated layout maps to a binding of this type.
    return (LayoutAdControlViewBinding) ViewDataBinding.inflateInternal(inflater, R.layout.layout_ad_control_view,
        parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }
}
