/*
 * Abstract holder for a tip row that keeps the bindable tip item and the root LinearLayout; the 0
 * passed to the base reserves no observable slots.
 */
package com.video.cotton.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.video.cotton.bean.TipData;

public abstract class ItemTipBinding extends ViewDataBinding {
  @Bindable
  public TipData.TipDataItem mTipItem;

  @NonNull
  public final LinearLayout rootLayout;

  public ItemTipBinding(Object _bindingComponent, View _root, LinearLayout rootLayout) {
    super(_bindingComponent, _root, 0);
    this.rootLayout = rootLayout;
  }
}
