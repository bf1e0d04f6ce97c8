/*
 * Abstract holder pairing a bindable LiveBean.LiveDataItem.Tvlist entry with the root LinearLayout
 * of its row; the 0 passed to the base reserves no observable slots.
 */
package com.video.cotton.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.video.cotton.bean.LiveBean;

public abstract class LiveItemBinding extends ViewDataBinding {
  @Bindable
  public LiveBean.LiveDataItem.Tvlist tvItem;

  @NonNull
  public final LinearLayout rootLayout;

  public LiveItemBinding(Object _bindingComponent, View _root, LinearLayout rootLayout) {
    super(_bindingComponent, _root, 0);
    this.rootLayout = rootLayout;
  }
}
