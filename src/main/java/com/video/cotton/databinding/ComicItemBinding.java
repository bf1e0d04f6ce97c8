/*
 * Declares the root layout, the header image and the observed search rule data for one comic
 * search result; the subclass fills the title, author and source text.
 */
package com.video.cotton.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.video.cotton.bean.SearchRuleData;
import com.cotton.app.R;

public abstract class ComicItemBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout rootLayout;

  @NonNull
  public final AppCompatImageView ivHeader;

  @Bindable
  public SearchRuleData mSearchRuleData;

  public ComicItemBinding(Object _bindingComponent, View _root,
      LinearLayout rootLayout, AppCompatImageView ivHeader) {
    // One observable slot, which the subclass uses to follow change notifications from the search
    // result.
    super(_bindingComponent, _root, 1);
    this.rootLayout = rootLayout;
    this.ivHeader = ivHeader;
  }

  /**
   * Binds an already inflated comic_item root through the default component and casts the result.
   */
  public static ComicItemBinding bind(@NonNull View view) {
    return (ComicItemBinding) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view, R.layout.comic_item);
  }
}
