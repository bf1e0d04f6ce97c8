/*
 * Declares the typed view fields and the title variable for the chapter popup layout and leaves
 * the binding work to a subclass; bind attaches to a view that was already inflated.
 */
package com.video.cotton.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class ChapterPopupBinding extends ViewDataBinding {
  public static final int DEFAULT_VALUE;

  static {
    DEFAULT_VALUE = 0;
  }

  @NonNull
  public final RecyclerView recyclerChapter;

  @NonNull
  public final AppCompatTextView tvSort;

  @Bindable
  public String mTitle;

  public ChapterPopupBinding(Object _bindingComponent, View _root,
      RecyclerView recyclerChapter, AppCompatTextView tvSort) {
    // Passes zero observable slots, because the title is a plain String that is never registered
    // for change events.
    super(_bindingComponent, _root, 0);
    this.recyclerChapter = recyclerChapter;
    this.tvSort = tvSort;
  }

  public abstract void setTitle(@Nullable String title);

  /**
   * Looks up the binding for a view inflated from chapter_popup through the default component; the
   * cast only holds for that layout's root.
   */
  @NonNull
  public static ChapterPopupBinding bind(@NonNull View view) {
    return (ChapterPopupBinding) bind(androidx.databinding.DataBindingUtil.getDefaultComponent(), view, com.video.cotton.R.layout.chapter_popup);
  }
}
