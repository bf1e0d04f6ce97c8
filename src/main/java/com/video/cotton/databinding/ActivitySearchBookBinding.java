/*
 * Abstract base for a search binding: it stores the layout's views as final fields and declares
 * one bindable String, mKeyword, that a subclass sets through setKeyword. Passing 0 to
 * ViewDataBinding means this class tracks no observable fields.
 */
package com.video.cotton.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.drake.statelayout.StateLayout;

public abstract class ActivitySearchBookBinding extends ViewDataBinding {
  @NonNull
  public final EditText etKeyword;

  @NonNull
  public final FrameLayout frBanner;

  @NonNull
  public final AppCompatImageView ivBack;

  @NonNull
  public final AppCompatImageView ivClose;

  @NonNull
  public final LinearLayout llHotSearch;

  @NonNull
  public final StateLayout stateTip;

  @NonNull
  public final RecyclerView recyclerContent;

  @NonNull
  public final RecyclerView recyclerTip;

  @NonNull
  public final LinearLayout searchBackLayout;

  @NonNull
  public final AppCompatTextView tvSearch;

  @Bindable
  public String mKeyword;

  public ActivitySearchBookBinding(Object _bindingComponent, View _root,
      EditText etKeyword, FrameLayout frBanner, AppCompatImageView ivBack, AppCompatImageView ivClose,
      LinearLayout llHotSearch, StateLayout stateTip, RecyclerView recyclerContent,
      RecyclerView recyclerTip, LinearLayout searchBackLayout, AppCompatTextView tvSearch) {
    // The 0 is the number of locally observed fields, so no registrations exist for onFieldChange
    // to receive.
    super(_bindingComponent, _root, 0);
    this.etKeyword = etKeyword;
    this.frBanner = frBanner;
    this.ivBack = ivBack;
    this.ivClose = ivClose;
    this.llHotSearch = llHotSearch;
    this.stateTip = stateTip;
    this.recyclerContent = recyclerContent;
    this.recyclerTip = recyclerTip;
    this.searchBackLayout = searchBackLayout;
    this.tvSearch = tvSearch;
  }

  /**
   * Declared here so that callers can set the keyword through this base type without knowing the
   * concrete subclass.
   */
  public abstract void setKeyword(@Nullable String keyword);
}
