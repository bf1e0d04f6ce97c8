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
 * Header of a details view: cover, favorite and share icons, tag list, title, author and
 * description. The details variable is declared here and bound by a subclass.
 */
public abstract class DetailsHeaderBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView ivCover;

  @NonNull
  public final FrameLayout layoutCover;

  @NonNull
  public final AppCompatImageView ivFavorite;

  @NonNull
  public final AppCompatImageView ivShare;

  @NonNull
  public final RecyclerView recyclerTags;

  @NonNull
  public final AppCompatTextView tvTitle;

  @NonNull
  public final AppCompatTextView tvAuthor;

  @NonNull
  public final AppCompatTextView tvDescription;

  /**
   * Not observed: the constructor passes zero observable fields.
   */
  @Bindable
  public DetailsBean mDetails;

  public DetailsHeaderBinding(Object _bindingComponent, View _root,
      AppCompatImageView ivCover, FrameLayout layoutCover, AppCompatImageView ivFavorite,
      AppCompatImageView ivShare, RecyclerView recyclerTags, AppCompatTextView tvTitle,
      AppCompatTextView tvAuthor, AppCompatTextView tvDescription) {
    // Zero observable fields, so changes inside DetailsBean are not tracked by this binding.
    super(_bindingComponent, _root, 0);
    this.ivCover = ivCover;
    this.layoutCover = layoutCover;
    this.ivFavorite = ivFavorite;
    this.ivShare = ivShare;
    this.recyclerTags = recyclerTags;
    this.tvTitle = tvTitle;
    this.tvAuthor = tvAuthor;
    this.tvDescription = tvDescription;
  }

  /**
   * Binds an already inflated view with the default component. The view must come from
   * details_header, or the cast fails.
   */
  public static DetailsHeaderBinding bind(@NonNull View view) {
    return (DetailsHeaderBinding) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view,
        R.layout.details_header);
  }
}
