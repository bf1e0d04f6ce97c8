/*
 * Declares the downloads screen binding: six view fields set once in the constructor, and a
 * bindable delete count. The subclass implements the count's setter so that changing the count
 * updates the delete label. Callers should set the count through setDelCount rather than the
 * field, since only the setter marks the binding dirty.
 */
package com.video.cotton.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.drake.statelayout.StateLayout;
import com.hjq.bar.TitleBar;

public abstract class ActivityDownBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatTextView tvDelete;

  @NonNull
  public final AppCompatTextView tvCollect;

  @NonNull
  public final LinearLayout downBottom;

  @NonNull
  public final RecyclerView recordRecycler;

  @NonNull
  public final StateLayout recordRefresh;

  @NonNull
  public final TitleBar titleBar;

  /**
   * Null is allowed here and is treated as zero when the label is bound.
   */
  @Bindable
  public Integer delCount;

  public ActivityDownBinding(Object _bindingComponent, View _root,
      AppCompatTextView tvDelete, AppCompatTextView tvCollect, LinearLayout downBottom,
      RecyclerView recordRecycler, StateLayout recordRefresh, TitleBar titleBar) {
    super(_bindingComponent, _root, 0);
    this.tvDelete = tvDelete;
    this.tvCollect = tvCollect;
    this.downBottom = downBottom;
    this.recordRecycler = recordRecycler;
    this.recordRefresh = recordRefresh;
    this.titleBar = titleBar;
  }

  public abstract void setDelCount(@Nullable Integer delCount);
}
