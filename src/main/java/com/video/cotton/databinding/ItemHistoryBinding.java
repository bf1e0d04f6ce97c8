/*
 * Declares the binding type for a history block with a clear icon, a second icon, a nested
 * RecyclerView and a bindable HistoryData. A static bind helper covers views that are already
 * inflated.
 */
package com.video.cotton.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.video.cotton.bean.HistoryData;
import com.ybioqcn.nkg.R;

public abstract class ItemHistoryBinding extends ViewDataBinding {

  @NonNull
  public final AppCompatImageView clearIcon;

  @NonNull
  public final AppCompatImageView icon;

  @NonNull
  public final RecyclerView historyRecycler;

  @Bindable
  public HistoryData mHistory;

  public ItemHistoryBinding(Object _bindingComponent, View _root,
      AppCompatImageView clearIcon, AppCompatImageView icon, RecyclerView historyRecycler) {
    super(_bindingComponent, _root, 0);
    this.clearIcon = clearIcon;
    this.icon = icon;
    this.historyRecycler = historyRecycler;
  }

  public static ItemHistoryBinding bind(@NonNull View view) {
    // Binds through the default DataBindingComponent against the item_history layout id and casts
    // the result to this type.
    return (ItemHistoryBinding) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view,
        R.layout.item_history);
  }
}
