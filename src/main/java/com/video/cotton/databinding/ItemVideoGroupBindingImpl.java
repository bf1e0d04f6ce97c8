/*
 * Binds a VideoGroup to a row with a check mark, a cover image and title, progress, status and
 * count texts. Changes arrive as dirty bits: 0x1 for a new or wholly changed group, 0x2 for a
 * showCheck notification, 0x4 for a checked notification and 0x8 from invalidateAll.
 * executeBindings takes the bits and uses masks to update only the views whose inputs changed, so
 * toggling the check mark does not reload the cover or reformat the texts.
 */
package com.video.cotton.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.video.cotton.bean.VideoGroup;
import com.ybioqcn.nkg.R;

import app.binding.BindingAdapters;

public class ItemVideoGroupBindingImpl extends ItemVideoGroupBinding {

  @NonNull
  public final AppCompatTextView checkText;
  @NonNull
  public final AppCompatImageView coverImage;
  @NonNull
  public final AppCompatTextView titleText;
  @NonNull
  public final AppCompatTextView progressText;
  @NonNull
  public final AppCompatTextView statusText;
  @NonNull
  public final AppCompatTextView countText;

  public ItemVideoGroupBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // Seven views are mapped: slot 0 is the root layout, and slots 1 to 6 follow the field order
    // above.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, null, null));
  }

  private ItemVideoGroupBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, (LinearLayout) bindings[0]);
    this.rootLayout.setTag(null);
    this.checkText = (AppCompatTextView) bindings[1];
    this.checkText.setTag(null);
    this.coverImage = (AppCompatImageView) bindings[2];
    this.coverImage.setTag(null);
    this.titleText = (AppCompatTextView) bindings[3];
    this.titleText.setTag(null);
    this.progressText = (AppCompatTextView) bindings[4];
    this.progressText.setTag(null);
    this.statusText = (AppCompatTextView) bindings[5];
    this.statusText.setTag(null);
    this.countText = (AppCompatTextView) bindings[6];
    this.countText.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public final void invalidateAll() {
    synchronized(this) {
      // 8 is bit 0x8, which every mask in executeBindings includes, so all views get rebound.
      mDirtyFlags = 8l;
    }
    requestRebind();
  }

  @Override
  public final boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public final boolean setVariable(int variableId, @Nullable Object variable) {
    boolean variableSet = true;
    // 26 is the id of the bound item variable
    if (26 == variableId) {
      com.video.cotton.bean.VideoGroup videoGroup = (com.video.cotton.bean.VideoGroup) variable;
      // Registers the group in slot 0 so its property notifications reach onFieldChange.
      updateRegistration(0, videoGroup);
      this.mVideoGroup = videoGroup;
      synchronized(this) {
        mDirtyFlags |= 0x1l;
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
    switch (localFieldId) {
      case 0 :
        return onChangeVideoGroup((com.video.cotton.bean.VideoGroup) object, fieldId);
    }
    return false;
  }
  private boolean onChangeVideoGroup(com.video.cotton.bean.VideoGroup VideoGroup, int fieldId) {
    // Id 0 is handled like replacing the group, so every view refreshes; ids 35 and 6 flag only
    // the check-mark bits.
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x1l;
      }
      return true;
    }
    // showCheck changed
    else if (fieldId == 35) {
      synchronized(this) {
          mDirtyFlags |= 0x2l;
      }
      return true;
    }
    // checked changed
    else if (fieldId == 6) {
      synchronized(this) {
          mDirtyFlags |= 0x4l;
      }
      return true;
    }
    // Notifications for any other property are ignored and leave nothing dirty.
    return false;
  }

  @Override
  public final void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    com.video.cotton.bean.VideoGroup videoGroup = mVideoGroup;
    boolean videoGroupShowCheck = false;
    java.lang.String videoGroupPic;
    java.lang.String videoCountText;
    boolean videoGroupChecked;
    java.lang.String videoGroupTitle;
    java.lang.String videoGroupStatusText;
    java.lang.String videoGroupProgressText;

    if ((dirtyFlags & 0xfl) != 0) {
        // Mask 0x9 means a new group or a full rebind, and only then are the texts and picture
        // read.
        if ((dirtyFlags & 0x9l) != 0) {
            int videoGroupTotalCount;
            if (videoGroup != null) {
                videoGroupPic = videoGroup.getPic();
                videoGroupTotalCount = videoGroup.getTotalCount();
                videoGroupTitle = videoGroup.getTitle();
                videoGroupStatusText = videoGroup.getStatusText();
                videoGroupProgressText = videoGroup.getProgressText();
            } else {
                // A null group binds a count of 0 and a null picture and null texts.
                videoGroupTotalCount = 0;
                videoGroupPic = null;
                videoGroupTitle = null;
                videoGroupStatusText = null;
                videoGroupProgressText = null;
            }
            // The count text comes from the video_count string resource, formatted with the total
            // count.
            videoCountText = countText.getResources().getString(R.string.video_count, videoGroupTotalCount);
        } else {
            videoGroupPic = null;
            videoCountText = null;
            videoGroupTitle = null;
            videoGroupStatusText = null;
            videoGroupProgressText = null;
        }
        // Mask 0xd (group, checked or full rebind) decides whether checked is read; mask 0xb does
        // the same for showCheck on the next line.
        videoGroupChecked = (dirtyFlags & 0xdl) != 0 && videoGroup != null ? videoGroup.getChecked() : false;
        if ((dirtyFlags & 0xbl) != 0 && videoGroup != null) {
            videoGroupShowCheck = videoGroup.getShowCheck();
        }
    } else {
        videoGroupChecked = false;
        videoGroupTitle = null;
        videoGroupPic = null;
        videoCountText = null;
        videoGroupStatusText = null;
        videoGroupProgressText = null;
    }
    if ((dirtyFlags & 0xbl) != 0) {
        // Example: a showCheck notification alone gives bits 0x2. 0x2 & 0xb is non-zero, but 0x2 &
        // 0xd and 0x2 & 0x9 are zero, so only the check mark's visibility is updated.
        BindingAdapters.setGone(this.checkText, videoGroupShowCheck);
    }
    if ((dirtyFlags & 0xdl) != 0) {
        this.checkText.setSelected(videoGroupChecked);
    }
    if ((dirtyFlags & 0x9l) != 0) {
        // Picture, title, progress, status and count are rewritten together because they share the
        // 0x9 condition.
        BindingAdapters.loadImage(this.coverImage, videoGroupPic, null, 6);
        BindingAdapters.setStringText(this.titleText, videoGroupTitle);
        BindingAdapters.setStringText(this.progressText, videoGroupProgressText);
        BindingAdapters.setStringText(this.statusText, videoGroupStatusText);
        BindingAdapters.setStringText(this.countText, videoCountText);
    }
  }

  /**
   * Starts all-ones; the constructor's invalidateAll then sets it to 8.
   */
  public long mDirtyFlags = 0xffffffffffffffffL;
}
