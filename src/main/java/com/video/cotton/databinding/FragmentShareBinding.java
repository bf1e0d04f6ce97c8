/*
 * Declares the share binding with eight view fields and two bindable values, codeVisible and
 * adCount. The subclass turns these values into view visibility and a formatted count text.
 */
package com.video.cotton.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.hjq.bar.TitleBar;
import com.hjq.shape.view.ShapeTextView;

public abstract class FragmentShareBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView ivCode;

  @NonNull
  public final RecyclerView recyclerAd;

  @NonNull
  public final TitleBar titleBar;

  @NonNull
  public final AppCompatTextView tvCode;

  @NonNull
  public final AppCompatTextView tvCopyCode;

  @NonNull
  public final AppCompatTextView tvInvite;

  @NonNull
  public final ShapeTextView tvBind;

  @NonNull
  public final AppCompatTextView tvShare;

  /**
   * Nullable Boolean; the subclass unboxes null as false before applying it.
   */
  @Bindable
  public Boolean mCodeVisible;

  /**
   * Nullable Integer used as the format argument of the ad-count string. Set it through setAdCount
   * so that its dirty bit is raised.
   */
  @Bindable
  public Integer mAdCount;

  public FragmentShareBinding(Object _bindingComponent, View _root,
      AppCompatImageView ivCode, RecyclerView recyclerAd, TitleBar titleBar,
      AppCompatTextView tvCode, AppCompatTextView tvCopyCode, AppCompatTextView tvInvite,
      ShapeTextView tvBind, AppCompatTextView tvShare) {
    super(_bindingComponent, _root, 0);
    this.ivCode = ivCode;
    this.recyclerAd = recyclerAd;
    this.titleBar = titleBar;
    this.tvCode = tvCode;
    this.tvCopyCode = tvCopyCode;
    this.tvInvite = tvInvite;
    this.tvBind = tvBind;
    this.tvShare = tvShare;
  }

  public abstract void setCodeVisible(@Nullable Boolean codeVisible);

  public abstract void setAdCount(@Nullable Integer adCount);
}
