/*
 * Base binding for the welfare screen, exposing the layout's buttons, texts, rows, lists and bars
 * plus one bindable WelfareBean. The subclass locates these views, passes them to this constructor
 * and implements setWelfare.
 */
package com.video.cotton.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.drake.brv.PageRefreshLayout;
import com.hjq.bar.TitleBar;
import com.hjq.shape.view.ShapeTextView;
import com.video.cotton.bean.WelfareBean;

public abstract class ActivityWelfaresBinding extends ViewDataBinding {
  /**
   * Holds the value given to setWelfare; it may be null, as the setter's parameter is marked
   * Nullable.
   */
  @Bindable
  public WelfareBean mWelfare;

  @NonNull
  public final AppCompatTextView tvTitle;

  @NonNull
  public final ShapeTextView btnReceive;

  @NonNull
  public final ShapeTextView btnShare;

  @NonNull
  public final ShapeTextView btnBind;

  @NonNull
  public final ShapeTextView btnDetail;

  @NonNull
  public final AppCompatTextView tvPoints;

  @NonNull
  public final LinearLayout llTasks;

  @NonNull
  public final LinearLayout llRewards;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RecyclerView recyclerWelfares;

  @NonNull
  public final PageRefreshLayout refreshWelfares;

  @NonNull
  public final TitleBar titleBar;

  @NonNull
  public final TextView tvCountdown;

  @NonNull
  public final ShapeTextView btnSignIn;

  /**
   * Each argument goes straight into its same-named final field, so the caller must pass the views
   * in this parameter order.
   */
  public ActivityWelfaresBinding(Object _bindingComponent, View _root,
      AppCompatTextView tvTitle, ShapeTextView btnReceive, ShapeTextView btnShare,
      ShapeTextView btnBind, ShapeTextView btnDetail, AppCompatTextView tvPoints,
      LinearLayout llTasks, LinearLayout llRewards, ProgressBar progressBar,
      RecyclerView recyclerWelfares, PageRefreshLayout refreshWelfares, TitleBar titleBar,
      TextView tvCountdown, ShapeTextView btnSignIn) {
    // The 1 tells ViewDataBinding to reserve one local observable field slot, unlike the other
    // bindings here, which pass 0.
    super(_bindingComponent, _root, 1);
    this.tvTitle = tvTitle;
    this.btnReceive = btnReceive;
    this.btnShare = btnShare;
    this.btnBind = btnBind;
    this.btnDetail = btnDetail;
    this.tvPoints = tvPoints;
    this.llTasks = llTasks;
    this.llRewards = llRewards;
    this.progressBar = progressBar;
    this.recyclerWelfares = recyclerWelfares;
    this.refreshWelfares = refreshWelfares;
    this.titleBar = titleBar;
    this.tvCountdown = tvCountdown;
    this.btnSignIn = btnSignIn;
  }

  /**
   * Declared here so callers can set the bean through the base type; the subclass provides the
   * body.
   */
  public abstract void setWelfare(@Nullable WelfareBean Welfare);
}
