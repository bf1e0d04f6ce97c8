/*
 * Shows a reward's progress through an icon, a points text, a progress label and bar, and two
 * layouts, exactly one of which is passed true to setGone. setVariable registers the reward and
 * sets bit 0x1, a whole-object notification from it also sets 0x1, and invalidateAll sets 0x2.
 * executeBindings rebinds every view when either bit is present. Completion means currentNum has
 * reached num, and that one comparison picks both the icon drawable and which layout flag is true.
 */
package com.video.cotton.databinding;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.ViewBindingAdapter;

import com.video.cotton.bean.WelfareData;
import com.ybioqcn.nkg.R;

import app.binding.BindingAdapters;

public class ItemWelfareBindingImpl extends ItemWelfareBinding {

  @NonNull
  public final AppCompatImageView iconImage;
  @NonNull
  public final LinearLayout completeLayout;
  @NonNull
  public final AppCompatTextView pointText;
  @NonNull
  public final LinearLayout incompleteLayout;
  @NonNull
  public final AppCompatTextView pointLabel;
  @NonNull
  public final AppCompatTextView progressLabel;
  @NonNull
  public final ProgressBar progressBar;

  public ItemWelfareBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // Eight views are mapped; slot 0 is the root FrameLayout, whose tag is cleared but which no
    // field keeps.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, null, null));
  }

  private ItemWelfareBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root);
    ((FrameLayout) bindings[0]).setTag(null);
    this.iconImage = (AppCompatImageView) bindings[1];
    this.iconImage.setTag(null);
    this.completeLayout = (LinearLayout) bindings[2];
    this.completeLayout.setTag(null);
    this.pointText = (AppCompatTextView) bindings[3];
    this.pointText.setTag(null);
    this.incompleteLayout = (LinearLayout) bindings[4];
    this.incompleteLayout.setTag(null);
    this.pointLabel = (AppCompatTextView) bindings[5];
    this.pointLabel.setTag(null);
    this.progressLabel = (AppCompatTextView) bindings[6];
    this.progressLabel.setTag(null);
    this.progressBar = (ProgressBar) bindings[7];
    this.progressBar.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public final void invalidateAll() {
    synchronized(this) {
      // 2 is bit 0x2, inside the 0x3 mask, so every view is rebound.
      mDirtyFlags = 2l;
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
      WelfareData.Advertisement.Reward reward = (WelfareData.Advertisement.Reward) variable;
      // Registers the reward in slot 0 so its notifications reach onFieldChange and
      // onChangeReward.
      updateRegistration(0, reward);
      this.mReward = reward;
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
        return onChangeReward((com.video.cotton.bean.WelfareData.Advertisement.Reward) object, fieldId);
    }
    return false;
  }
  private boolean onChangeReward(com.video.cotton.bean.WelfareData.Advertisement.Reward Reward, int fieldId) {
    // Only id 0 flags the reward; notifications for a single property return false and trigger no
    // rebind.
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x1l;
      }
      return true;
    }
    return false;
  }

  @Override
  public final void executeBindings() {
    long dirtyFlags = 0;
    // Bits are copied and cleared under the lock, so a change flagged during binding schedules
    // another pass instead of being lost.
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    int rewardNum = 0;
    int rewardCurrentNum = 0;
    Drawable androidxDatabindingViewDataBindingSafeUnboxAndroidxAppCompatResourcesGetDrawableIconImageContextRIdDrawableArbAndroidxAppCompatResourcesGetDrawableIconImageContextRIdDrawableArb = null;
    com.video.cotton.bean.WelfareData.Advertisement.Reward reward = mReward;
    boolean isComplete = false;
    java.lang.String rewardPoint = null;
    java.lang.String progressLabelAndroidStringWelfareProRewardCurrentNumRewardNum = null;
    boolean isIncomplete = false;

    if ((dirtyFlags & 0x3l) != 0) {
            // A null reward keeps currentNum 0, num 0 and point null, so isComplete is true (0 >=
            // 0) and the complete layout gets the true flag.
            if (reward != null) {
                // read reward.currentNum
                rewardCurrentNum = reward.getCurrentNum();
                // read reward.num
                rewardNum = reward.getNum();
                // read reward.point
                rewardPoint = reward.getPoint();
            }

            // The welfare_pro resource is used as a format string with currentNum and then num,
            // formatted in the default locale.
            progressLabelAndroidStringWelfareProRewardCurrentNumRewardNum = String.format(progressLabel.getResources().getString(R.string.welfare_pro), rewardCurrentNum, rewardNum);
            // read reward.currentNum >= reward.num
            isComplete = rewardCurrentNum >= rewardNum;
            // read reward.currentNum < reward.num
            isIncomplete = rewardCurrentNum < rewardNum;
        if((dirtyFlags & 0x3l) != 0) {
            if(isComplete) {
                    dirtyFlags |= 0x8l;
            }
            else {
                    dirtyFlags |= 0x4l;
            }
        }

            // Example: currentNum 3 and num 5 make isComplete false, so ar5 is loaded from the
            // icon's context; currentNum 5 and num 5 load arb.
            androidxDatabindingViewDataBindingSafeUnboxAndroidxAppCompatResourcesGetDrawableIconImageContextRIdDrawableArbAndroidxAppCompatResourcesGetDrawableIconImageContextRIdDrawableArb = AppCompatResources.getDrawable(iconImage.getContext(), isComplete ? R.drawable.arb : R.drawable.ar5);
    }
    if ((dirtyFlags & 0x3l) != 0) {
            // The drawable is applied as the icon's background, not its image source.
            ViewBindingAdapter.setBackground(this.iconImage, androidxDatabindingViewDataBindingSafeUnboxAndroidxAppCompatResourcesGetDrawableIconImageContextRIdDrawableArbAndroidxAppCompatResourcesGetDrawableIconImageContextRIdDrawableArb);
            // isComplete and isIncomplete come from opposite comparisons, so the two layouts
            // always get opposite flags.
            BindingAdapters.setGone(this.completeLayout, isComplete);
            // The same point string feeds both pointText and pointLabel.
            BindingAdapters.setStringText(this.pointText, rewardPoint);
            BindingAdapters.setGone(this.incompleteLayout, isIncomplete);
            BindingAdapters.setStringText(this.pointLabel, rewardPoint);
            BindingAdapters.setStringText(this.progressLabel, progressLabelAndroidStringWelfareProRewardCurrentNumRewardNum);
            // Max is set before progress because ProgressBar clamps progress to its current max.
            // With 3 of 5 after an earlier max of 2, the reverse order would show 2.
            this.progressBar.setMax(rewardNum);
            this.progressBar.setProgress(rewardCurrentNum);
    }
  }

  /**
   * Starts all-ones; the constructor's invalidateAll then sets it to 2.
   */
  public long mDirtyFlags = 0xffffffffffffffffL;
}
