/*
 * Declares the binding type for a download row, holding the image view, a LinearLayout stored as
 * itemLayout and a bindable DBDownVideo.
 */
package com.video.cotton.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.video.cotton.bean.DBDownVideo;

public abstract class ItemDownBinding extends ViewDataBinding {

  @NonNull
  public final AppCompatImageView image;

  @NonNull
  public final LinearLayout itemLayout;

  @Bindable
  public DBDownVideo video;

  public ItemDownBinding(Object _bindingComponent, View _root,
      AppCompatImageView image, LinearLayout container) {
    // Reserves one observer slot, so an implementing class can register the video for property
    // changes.
    super(_bindingComponent, _root, 1);
    this.image = image;
    this.itemLayout = container;
  }
}
