/*
 * Concrete binding for one chapter list item. It reads the chapter's title and image when the
 * chapter is set or everything is invalidated, and hands them to the shared text and image
 * adapters. Dirty bits in mDirtyFlags connect setVariable and invalidateAll to executeBindings.
 */
package com.video.cotton.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.video.cotton.bean.SearchRuleChapterData;
import com.cotton.app.R;

import app.binding.BindingAdapters;

public class ChapterPopupItemBindingImpl extends ChapterPopupItemBinding {

  @NonNull
  public final androidx.appcompat.widget.AppCompatImageView ivCover;

  public ChapterPopupItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // There are no id-only views, so the id map is null; the three slots are the root layout, the
    // cover image and the title.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, null));
  }

  private ChapterPopupItemBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root
        , (android.widget.LinearLayout) bindings[0]
        , (com.hjq.shape.view.ShapeTextView) bindings[2]
        );
    this.ivCover = (androidx.appcompat.widget.AppCompatImageView) bindings[1];
    this.ivCover.setTag(null);
    this.item.setTag(null);
    this.tvTitle.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public final void invalidateAll() {
    synchronized(this) {
      mDirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public final boolean hasPendingBindings() {
    synchronized (this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public final boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // The chapter is not registered as an observable, so changes inside a chapter that is already
    // set only show after setVariable is called again or the binding is invalidated.
    if (26 == variableId) {
      this.mChapter = (SearchRuleChapterData) variable;
      synchronized(this) {
        mDirtyFlags |= 0x1L;
      }
      notifyPropertyChanged(26);
      super.requestRebind();
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public final void executeBindings() {
    long dirtyFlags = 0;
    // The flags are taken and cleared atomically, so updates that arrive mid-pass schedule a fresh
    // pass.
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    // localize variables for thread safety
    // chapter
    com.video.cotton.bean.SearchRuleChapterData chapter = mChapter;
    // chapter.chapterTitle
    java.lang.String chapterTitle = null;
    // chapter.img
    java.lang.String chapterImg = null;

    if ((dirtyFlags & 0x3L) != 0) {
        // A null chapter leaves both strings null, and they are still passed to the adapters
        // below.
        if (chapter != null) {
          // read chapter.chapterTitle
          chapterTitle = chapter.getChapterTitle();
          // read chapter.img
          chapterImg = chapter.getImg();
        }
    }
    if ((dirtyFlags & 0x3L) != 0) {
      // The placeholder drawable is fetched from the cover's own context on each pass; the final
      // argument 6 goes to the adapter unchanged.
      BindingAdapters.loadImage(this.ivCover, chapterImg, androidx.appcompat.content.res.AppCompatResources.getDrawable(ivCover.getContext(), R.drawable.icon_book_empty), 6);
      BindingAdapters.setStringText(this.tvTitle, chapterTitle);
    }
  }

  public long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): chapter
      flag 1 (0x2L): null
    flag mapping end*/
}
