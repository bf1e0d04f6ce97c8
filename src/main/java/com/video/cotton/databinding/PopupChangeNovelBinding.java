/*
 * Declares the views of a novel-switching popup and three bindable inputs: a visibility Integer, a
 * type Integer and a NovelBean. Their setters are left abstract for the implementation to store,
 * flag and rebind. All three inputs are boxed and nullable, so code reading them must handle null.
 */
package com.video.cotton.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.lanrorex.novel.bean.NovelBean;

import github.xuqk.kdtablayout.KDTabLayout;

abstract public class PopupChangeNovelBinding extends ViewDataBinding {
  public static final int DEFAULT_VALUE;

  @NonNull
  public final AppCompatImageView closeIcon;

  @NonNull
  public final LinearLayout backLayout;

  @NonNull
  public final RecyclerView listView;

  @NonNull
  public final RecyclerView typeList;

  @NonNull
  public final RelativeLayout backContainer;

  @NonNull
  public final KDTabLayout tabLayout;

  @NonNull
  public final AppCompatTextView authorText;

  @NonNull
  public final AppCompatTextView titleText;

  @Bindable
  public Integer mVisibility;

  /**
   * In the implementation, 0 or null hands true to setGone for the list view and 1 hands true for
   * the type list; any other value hands false to both.
   */
  @Bindable
  public Integer mType;

  @Bindable
  public NovelBean mNovel;

  static {
    DEFAULT_VALUE = 0;
  }

  public PopupChangeNovelBinding(Object _bindingComponent, View _root,
      AppCompatImageView closeIcon, LinearLayout backLayout, RecyclerView listView,
      RecyclerView typeList, RelativeLayout backContainer, KDTabLayout tabLayout,
      AppCompatTextView authorText, AppCompatTextView titleText) {
    // 0 means none of the three inputs is observed, so they change only through their setters.
    super(_bindingComponent, _root, 0);
    this.closeIcon = closeIcon;
    this.backLayout = backLayout;
    this.listView = listView;
    this.typeList = typeList;
    this.backContainer = backContainer;
    this.tabLayout = tabLayout;
    this.authorText = authorText;
    this.titleText = titleText;
  }

  public abstract void setVisibility(@Nullable Integer Visibility);

  /**
   * Returns the stored value as is, null included, without the zero default that executeBindings
   * applies.
   */
  @Nullable
  public Integer getType() {
    return mType;
  }

  public abstract void setType(@Nullable Integer Type);

  public abstract void setNovel(@Nullable NovelBean Novel);
}
