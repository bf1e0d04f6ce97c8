/*
 * Base binding carrying a bindable VideoData for a home section; it holds no view references of
 * its own.
 */
package com.video.cotton.databinding;

import android.view.View;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.video.cotton.bean.VideoData;

public abstract class HomeCommonBinding extends ViewDataBinding {
  @Bindable
  public VideoData video;

  public HomeCommonBinding(Object _bindingComponent, View _root) {
    super(_bindingComponent, _root, 0);
  }
}
