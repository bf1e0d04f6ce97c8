/*
 * Holds the root LinearLayout and bindable DBBookChapter for a chapter row; the 1 passed to
 * ViewDataBinding reserves one observable slot, which NovelChapterItemBindingImpl uses to watch
 * the chapter.
 */
package com.video.cotton.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.video.cotton.bean.novel.DBBookChapter;

public abstract class NovelChapterItemBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout rootLayout;

  @Bindable
  public DBBookChapter chapter;

  public NovelChapterItemBinding(Object _bindingComponent, View _root, LinearLayout rootLayout) {
    super(_bindingComponent, _root, 1);
    this.rootLayout = rootLayout;
  }
}
