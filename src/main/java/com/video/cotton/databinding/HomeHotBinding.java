/*
 * Base binding carrying a bindable VideoData for the hot section; it stores no views itself.
 */
package com.video.cotton.databinding;

import android.view.View;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.video.cotton.bean.VideoData;

public abstract class HomeHotBinding extends ViewDataBinding {
  @Bindable
  public VideoData video;

  public HomeHotBinding(Object _bindingComponent, View _root) {
    super(_bindingComponent, _root, 0);
  }
}
