/*
 * Declares the root FrameLayout and the Topic variable of a topic tile; the binding work is left
 * to the subclass.
 */
package com.video.cotton.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.video.cotton.bean.Topic;

public abstract class TopicItemBinding extends ViewDataBinding {
    @NonNull
  public final FrameLayout rootLayout;
  @Bindable
  public Topic mTopic;

    public TopicItemBinding(Object _bindingComponent, View _root, FrameLayout rootLayout) {
        // No observed slots; the topic is a plain field.
        super(_bindingComponent, _root, 0);
       this.rootLayout = rootLayout;

    }
}
