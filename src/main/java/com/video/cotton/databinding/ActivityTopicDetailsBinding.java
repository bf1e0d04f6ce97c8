/*
 * Base binding for the topic details layout, exposing five views and one bindable Topic. A
 * subclass supplies the setter and the bind logic.
 */
package com.video.cotton.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.drake.brv.PageRefreshLayout;
import com.hjq.shape.layout.ShapeLinearLayout;
import com.hjq.shape.view.ShapeImageView;
import com.video.cotton.bean.Topic;

public abstract class ActivityTopicDetailsBinding extends ViewDataBinding {
  /**
   * Holds the value set through setTopic and may be null; the subclass reads it when binding.
   */
  @Bindable
  public Topic mTopic;

  @NonNull
  public final ShapeImageView ivBack;

  @NonNull
  public final ShapeLinearLayout llDetails;

  @NonNull
  public final RecyclerView recyclerTopicDetails;

  @NonNull
  public final PageRefreshLayout refreshTopicDetails;

  @NonNull
  public final AppCompatTextView tvBlurb;

  public ActivityTopicDetailsBinding(Object _bindingComponent, View _root,
      ShapeImageView ivBack, ShapeLinearLayout llDetails,
      RecyclerView recyclerTopicDetails, PageRefreshLayout refreshTopicDetails,
      AppCompatTextView tvBlurb) {
    // No observable fields are tracked. Changes made inside a Topic object are not shown until
    // setTopic is called again.
    super(_bindingComponent, _root, 0);
    this.ivBack = ivBack;
    this.llDetails = llDetails;
    this.recyclerTopicDetails = recyclerTopicDetails;
    this.refreshTopicDetails = refreshTopicDetails;
    this.tvBlurb = tvBlurb;
  }

  /**
   * The implementation below stores the value, marks its dirty bit and requests a rebind.
   */
  public abstract void setTopic(@Nullable Topic Topic);
}
