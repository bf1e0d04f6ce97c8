/*
 * Stores typed references to the eight header views so callers can reach them without lookups, and
 * offers bind to reattach to a header that was already inflated.
 */
package com.video.cotton.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.video.cotton.bean.DetailsBean;
import com.cotton.app.R;

/**
 * Header of a details view: danmaku switch, collect icon, series list, source name, title and
 * their container. The detailsBean variable is declared here and bound by a subclass.
 */
public abstract class DetailsHeaderBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView cbDm;

  @NonNull
  public final FrameLayout frContainer;

  @NonNull
  public final AppCompatImageView ivCollect;

  @NonNull
  public final AppCompatImageView backgroundView;

  @NonNull
  public final RecyclerView recyclerSeries;

  @NonNull
  public final AppCompatTextView tvDm;

  @NonNull
  public final AppCompatTextView tvSourceName;

  @NonNull
  public final AppCompatTextView titleView;

  /**
   * This field is public and has no initializer, so it is null until something assigns it.
   */
  @Bindable
  public DetailsBean detailsBean;

  public DetailsHeaderBinding(Object _bindingComponent, View _root,
      AppCompatImageView cbDm, FrameLayout frContainer, AppCompatImageView ivCollect,
      AppCompatImageView backgroundView, RecyclerView recyclerSeries, AppCompatTextView tvDm,
      AppCompatTextView tvSourceName, AppCompatTextView titleView) {
    // Passes zero observable slots and then stores each view in parameter order. Several
    // parameters share a type, so a swapped argument still compiles but puts the wrong view in a
    // field.
    super(_bindingComponent, _root, 0);
    this.cbDm = cbDm;
    this.frContainer = frContainer;
    this.ivCollect = ivCollect;
    this.backgroundView = backgroundView;
    this.recyclerSeries = recyclerSeries;
    this.tvDm = tvDm;
    this.tvSourceName = tvSourceName;
    this.titleView = titleView;
  }

  /**
   * The library picks the binding class by the details_header layout id, so the view should be
   * that layout's root.
   */
  public static DetailsHeaderBinding bind(@NonNull View view) {
    return (DetailsHeaderBinding) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view,
        R.layout.details_header);
  }
}
