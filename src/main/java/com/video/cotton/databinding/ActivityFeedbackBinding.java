/*
 * Declares the feedback screen binding as seven final view fields, all assigned once in the
 * constructor. They include the question editor, the question list, the submit button and an ad
 * frame. The binding has no bindable variables, so nothing here changes after construction, and
 * callers read the views directly.
 */
package com.video.cotton.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.hjq.bar.TitleBar;
import com.hjq.shape.view.ShapeEditText;
import com.hjq.shape.view.ShapeTextView;
import com.lanrorex.novel.weight.QCircleImageView;

public abstract class ActivityFeedbackBinding extends ViewDataBinding {
  @NonNull
  public final ShapeEditText editQuestion;

  @NonNull
  public final FrameLayout adContent;

  @NonNull
  public final QCircleImageView headImage;

  @NonNull
  public final RecyclerView questionRecycler;

  @NonNull
  public final TitleBar titleBar;

  @NonNull
  public final ShapeTextView submitButton;

  @NonNull
  public final AppCompatTextView urlText;

  public ActivityFeedbackBinding(Object _bindingComponent, View _root,
      ShapeEditText editQuestion, FrameLayout adContent, QCircleImageView headImage,
      RecyclerView questionRecycler, TitleBar titleBar, ShapeTextView submitButton,
      AppCompatTextView urlText) {
    // The 0 tells the base class that this binding tracks no observable fields.
    super(_bindingComponent, _root, 0);
    this.editQuestion = editQuestion;
    this.adContent = adContent;
    this.headImage = headImage;
    this.questionRecycler = questionRecycler;
    this.titleBar = titleBar;
    this.submitButton = submitButton;
    this.urlText = urlText;
  }
}
