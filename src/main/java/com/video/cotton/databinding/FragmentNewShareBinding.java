/*
 * Declares the share binding. It holds four view fields taken from the layout and a bindable
 * member-recommend value that the subclass renders into text views.
 */
package com.video.cotton.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.hjq.bar.TitleBar;
import com.video.cotton.bean.WelfareData;

public abstract class FragmentNewShareBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView ivCode;

  @NonNull
  public final TitleBar titleBar;

  @NonNull
  public final AppCompatTextView tvLogin;

  @NonNull
  public final AppCompatTextView tvShare;

  /**
   * Holds the last value passed to setMemberRecommend, which executeBindings reads. Assigning the
   * field directly raises no dirty bit, so the views are not refreshed.
   */
  @Bindable
  public WelfareData.ActivitiesList.Memberrecommend mMemberRecommend;

  public FragmentNewShareBinding(Object _bindingComponent, View _root,
      AppCompatImageView ivCode, TitleBar titleBar, AppCompatTextView tvLogin,
      AppCompatTextView tvShare) {
    // The third argument is the number of observed local fields, and none are observed here.
    super(_bindingComponent, _root, 0);
    this.ivCode = ivCode;
    this.titleBar = titleBar;
    this.tvLogin = tvLogin;
    this.tvShare = tvShare;
  }

  public abstract void setMemberRecommend(
      @Nullable WelfareData.ActivitiesList.Memberrecommend memberRecommend);
}
