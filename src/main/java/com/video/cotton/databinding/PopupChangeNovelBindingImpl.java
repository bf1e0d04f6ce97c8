/*
 * Binds the novel-switching popup. Each of the three setters stores its value, sets its own dirty
 * bit and requests a rebind. executeBindings copies and clears the bits and rewrites only the
 * views tied to the changed inputs. The close icon takes the visibility value as an image
 * resource, the type picks which of the two lists gets true from setGone, and the novel supplies
 * the author and title text.
 */
package com.video.cotton.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.card.MaterialCardView;
import com.lanrorex.novel.bean.NovelBean;
import com.cotton.app.R;

import github.xuqk.kdtablayout.KDTabLayout;

import app.binding.BindingAdapters;

public class PopupChangeNovelBindingImpl extends PopupChangeNovelBinding {
  @Nullable
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    // Slots 6, 7 and 9 hold views found by id and passed to the superclass; slots 1 to 5 hold the
    // title, author, close icon, list and type list, and slot 0 is the card root.
    sViewsWithIds.put(R.id.ll_back, 6);
    sViewsWithIds.put(R.id.rl_back, 7);
    sViewsWithIds.put(R.id.proBar, 8);
    sViewsWithIds.put(R.id.tab_novel, 9);
  }

  public long dirtyFlags = -1;

  public PopupChangeNovelBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 10, null, sViewsWithIds));
  }

  private PopupChangeNovelBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, (AppCompatImageView) bindings[3], (LinearLayout) bindings[6],
        (RecyclerView) bindings[4], (RecyclerView) bindings[5], (RelativeLayout) bindings[7],
        (KDTabLayout) bindings[9], (AppCompatTextView) bindings[2], (AppCompatTextView) bindings[1]);
    this.closeIcon.setTag(null);
    ((MaterialCardView) bindings[0]).setTag(null);
    this.listView.setTag(null);
    this.typeList.setTag(null);
    this.authorText.setTag(null);
    this.titleText.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public final void invalidateAll() {
    synchronized (this) {
      // 0x8 alone passes all three masks in executeBindings (0x9, 0xa and 0xc), so every view is
      // rewritten.
      dirtyFlags = 0x8L;
    }
    requestRebind();
  }

  @Override
  public final boolean hasPendingBindings() {
    synchronized (this) {
      if (dirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public final boolean setVariable(int variableId, @Nullable Object variable) {
    boolean variableSet = true;
    // The same ids go to notifyPropertyChanged in the setters; unknown ids return false, and a
    // value of the wrong class throws ClassCastException.
    if (22 == variableId) {
      setVisibility((Integer) variable);
    } else if (43 == variableId) {
      setType((Integer) variable);
    } else if (1 == variableId) {
      setNovel((NovelBean) variable);
    } else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public final void setVisibility(@Nullable Integer Visibility) {
    this.mVisibility = Visibility;
    // Held under the same lock that executeBindings uses to read and zero the flags, so no bit is
    // lost between those two steps.
    synchronized (this) {
      dirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(22);
    super.requestRebind();
  }

  @Override
  public final void setType(@Nullable Integer Type) {
    this.mType = Type;
    synchronized (this) {
      dirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(43);
    super.requestRebind();
  }

  @Override
  public final void setNovel(@Nullable NovelBean Novel) {
    this.mNovel = Novel;
    synchronized (this) {
      dirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(1);
    super.requestRebind();
  }

  /**
   * No observed-object slots exist (the superclass got 0), so no field change can arrive.
   */
  @Override
  public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public final void executeBindings() {
    long dirtyFlags = 0;
    synchronized (this) {
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
    Integer visibility = mVisibility;
    NovelBean novel = mNovel;
    int androidxDatabindingViewDataBindingSafeUnboxVisibility = 0;
    String novelAuthor = null;
    boolean androidxDatabindingViewDataBindingSafeUnboxTypeEqualsInt1 = false;
    boolean androidxDatabindingViewDataBindingSafeUnboxTypeEqualsInt0 = false;
    Integer type = mType;
    String novelTitle = null;

    // safeUnbox turns a null Integer into 0, so an unset visibility passes resource 0 to
    // setImageResource.
    if ((dirtyFlags & 0x9L) != 0) {

      // read androidx.databinding.ViewDataBinding.safeUnbox(visibility)
      androidxDatabindingViewDataBindingSafeUnboxVisibility = ViewDataBinding.safeUnbox(visibility);
    }
    // Example: setType(1) alone leaves the flags at 0x2. 0x2 & 0xa passes, so equals-1 is true and
    // equals-0 false, while 0x2 & 0x9 and 0x2 & 0xc are 0, so the icon and texts stay as they
    // were. A null type unboxes to 0 and gives the opposite pair.
    if ((dirtyFlags & 0xaL) != 0) {

      // read androidx.databinding.ViewDataBinding.safeUnbox(type)
      int androidxDatabindingViewDataBindingSafeUnboxType = ViewDataBinding.safeUnbox(type);
      // read androidx.databinding.ViewDataBinding.safeUnbox(type) == 1
      androidxDatabindingViewDataBindingSafeUnboxTypeEqualsInt1 = (androidxDatabindingViewDataBindingSafeUnboxType == 1);
      // read androidx.databinding.ViewDataBinding.safeUnbox(type) == 0
      androidxDatabindingViewDataBindingSafeUnboxTypeEqualsInt0 = (androidxDatabindingViewDataBindingSafeUnboxType == 0);
    }
    if ((dirtyFlags & 0xcL) != 0) {

      // A null novel leaves author and title null, and both are still written to their views.
      if (novel != null) {
        // read novel.author
        novelAuthor = novel.getAuthor();
        // read novel.title
        novelTitle = novel.getTitle();
      }
    }
    if ((dirtyFlags & 0x9L) != 0) {
      BindingAdapters.setImageResource(this.closeIcon, androidxDatabindingViewDataBindingSafeUnboxVisibility);
    }
    if ((dirtyFlags & 0xaL) != 0) {
      BindingAdapters.setGone(this.listView, androidxDatabindingViewDataBindingSafeUnboxTypeEqualsInt0);
      BindingAdapters.setGone(this.typeList, androidxDatabindingViewDataBindingSafeUnboxTypeEqualsInt1);
    }
    if ((dirtyFlags & 0xcL) != 0) {
      BindingAdapters.setStringText(this.authorText, novelAuthor);
      BindingAdapters.setStringText(this.titleText, novelTitle);
    }
  }
  /* flag mapping
      flag 0 (0x1L): visibility
      flag 1 (0x2L): type
      flag 2 (0x4L): novel
      flag 3 (0x8L): invalidate all
  flag mapping end*/
}
