/*
 * Abstract holder for a video group row with the bindable group and the root LinearLayout. Passing
 * 1 to the base reserves one observable slot, which the subclass uses for the group.
 */
package com.video.cotton.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.video.cotton.bean.VideoGroup;

public abstract class ItemVideoGroupBinding extends ViewDataBinding {
  @Bindable
  public VideoGroup mVideoGroup;

  @NonNull
  public final LinearLayout rootLayout;

  public ItemVideoGroupBinding(Object _bindingComponent, View _root, LinearLayout rootLayout) {
    super(_bindingComponent, _root, 1);
    this.rootLayout = rootLayout;
  }
}
