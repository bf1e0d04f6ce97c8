/*
 * Abstract binding for a chapter row, holding the bindable chapter and its index plus the
 * container layout. One local field is reserved for observation. bind attaches the binding to an
 * existing view of the source_chapter_item layout.
 */
package com.video.cotton.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.video.cotton.bean.novel.DBBookChapter;
import com.ybioqcn.nkg.R;

public abstract class SourceChapterItemBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout container;

  @Bindable
  public DBBookChapter mChapter;

  /**
   * A boxed Integer, so the index may be null.
   */
  @Bindable
  public Integer mChapterIndex;

  public SourceChapterItemBinding(Object _bindingComponent, View _root,
      LinearLayout container) {
    super(_bindingComponent, _root, 1);
    this.container = container;
  }

  public static SourceChapterItemBinding bind(@NonNull View view) {
    return (SourceChapterItemBinding) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view,
        R.layout.source_chapter_item);
  }

  /**
   * Subclasses must supply this setter; only the field is declared here.
   */
  public abstract void setChapterIndex(@Nullable Integer chapterIndex);
}
