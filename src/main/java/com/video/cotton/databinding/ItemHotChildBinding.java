/*
 * Declares the binding type for one hot-search entry, with the LinearLayout container as root, a
 * bindable ConfigData.SearchHot and no observed fields.
 */
package com.video.cotton.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.video.cotton.bean.ConfigData;

public abstract class ItemHotChildBinding extends ViewDataBinding {

  @NonNull
  public final LinearLayout container;

  @Bindable
  public ConfigData.SearchHot mHot;

  public ItemHotChildBinding(Object _bindingComponent, View _root,
      LinearLayout container) {
    super(_bindingComponent, _root, 0);
    this.container = container;
  }
}
