/*
 * Declares the binding type for one history entry: a ShapeTextView label with a bindable DBHistory
 * and no observed fields.
 */
package com.video.cotton.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.hjq.shape.view.ShapeTextView;
import com.video.cotton.bean.DBHistory;

public abstract class ItemHistoryChildBinding extends ViewDataBinding {

  @NonNull
  public final ShapeTextView label;

  @Bindable
  public DBHistory mHistory;

  public ItemHistoryChildBinding(Object _bindingComponent, View _root,
      ShapeTextView label) {
    // No observer slots are reserved, so the DBHistory is never watched for changes.
    super(_bindingComponent, _root, 0);
    this.label = label;
  }
}
