/*
 * Base binding for a hot-list item that stores the root LinearLayout passed in and exposes a
 * bindable VideoData for the subclass to show.
 */
package com.video.cotton.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.video.cotton.bean.VideoData;

public abstract class HomeHotItemBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout root;

  @Bindable
  public VideoData video;

  public HomeHotItemBinding(Object _bindingComponent, View _root, LinearLayout root) {
    super(_bindingComponent, _root, 0);
    this.root = root;
  }
}
