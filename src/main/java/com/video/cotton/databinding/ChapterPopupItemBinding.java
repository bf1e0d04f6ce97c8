/*
 * Declares the chapter list item's layout view and title view plus the chapter variable; a
 * subclass fills the views and binds the chapter's title and image.
 */
package com.video.cotton.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.hjq.shape.view.ShapeTextView;
import com.video.cotton.bean.SearchRuleChapterData;
import com.cotton.app.R;

public abstract class ChapterPopupItemBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout item;

  @NonNull
  public final ShapeTextView tvTitle;

  @Bindable
  public SearchRuleChapterData mChapter;

  public ChapterPopupItemBinding(Object _bindingComponent, View _root,
      LinearLayout item, ShapeTextView tvTitle) {
    // Zero observable slots, because the chapter object is not watched for changes.
    super(_bindingComponent, _root, 0);
    this.item = item;
    this.tvTitle = tvTitle;
  }

  /**
   * Binds an already inflated chapter_popup_item root through the default component and casts the
   * result to this type.
   */
  public static ChapterPopupItemBinding bind(@NonNull View view) {
    return (ChapterPopupItemBinding) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view,
        R.layout.chapter_popup_item);
  }
}
