/*
 * Holds a single final reference to the speed RecyclerView, set by the subclass constructor. No
 * observable fields are tracked.
 */
package com.core.video.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class PopupSpeedBinding extends ViewDataBinding {
  public static final int LOCAL_FIELD_COUNT;

  @NonNull
  public final RecyclerView speedRecycler;

  static {
    LOCAL_FIELD_COUNT = 0;
  }

  public PopupSpeedBinding(Object _bindingComponent, View _root,
      RecyclerView speedRecycler) {
    // 0 is the local field count.
    super(_bindingComponent, _root, 0);
    this.speedRecycler = speedRecycler;
  }
}
