/*
 * Declares the binding type for a record row with a LinearLayout container and a bindable
 * DBVideoData.
 */
package com.video.cotton.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.video.cotton.bean.DBVideoData;

public abstract class ItemMineRecordBinding extends ViewDataBinding {

  @NonNull
  public final LinearLayout container;

  @Bindable
  public DBVideoData video;

  public ItemMineRecordBinding(Object _bindingComponent, View _root,
      LinearLayout container) {
    // Reserves one observer slot, so an implementing class can watch the video for property
    // changes.
    super(_bindingComponent, _root, 1);
    this.container = container;
  }
}
