/*
 * Abstract holder for a welfare reward row with a bindable reward; the 1 passed to the base
 * reserves one observable slot for it.
 */
package com.video.cotton.databinding;

import android.view.View;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.video.cotton.bean.WelfareData;

public abstract class ItemWelfareBinding extends ViewDataBinding {
  @Bindable
  public WelfareData.Advertisement.Reward mReward;

  public ItemWelfareBinding(Object _bindingComponent, View _root) {
    super(_bindingComponent, _root, 1);
  }
}
