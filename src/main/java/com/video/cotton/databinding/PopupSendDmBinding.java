/*
 * Holds typed references for a popup that sends a dm: the input field, a selector image, a send
 * image, a bottom container and three recycler views for size, position and colour. The generated
 * subclass assigns them from its mapped views. The static bind attaches a binding to an inflated
 * view through the default component.
 */
package com.video.cotton.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.hjq.shape.view.ShapeEditText;

public abstract class PopupSendDmBinding extends ViewDataBinding {
  /**
   * Zero, matching the 0 passed to super, so no observable fields are watched.
   */
  public static final int LOCAL_FIELD_COUNT;

  @NonNull
  public final ShapeEditText etDm;

  @NonNull
  public final AppCompatImageView ivDmSel;

  @NonNull
  public final AppCompatImageView ivSend;

  @NonNull
  public final LinearLayout llBottom;

  @NonNull
  public final RecyclerView recyclerColor;

  @NonNull
  public final RecyclerView recyclerPos;

  @NonNull
  public final RecyclerView recyclerSize;

  static {
    LOCAL_FIELD_COUNT = 0;
  }

  public PopupSendDmBinding(Object _bindingComponent, View _root,
      ShapeEditText etDm, AppCompatImageView ivDmSel, AppCompatImageView ivSend,
      LinearLayout llBottom, RecyclerView recyclerColor, RecyclerView recyclerPos,
      RecyclerView recyclerSize) {
    super(_bindingComponent, _root, 0);
    this.etDm = etDm;
    this.ivDmSel = ivDmSel;
    this.ivSend = ivSend;
    this.llBottom = llBottom;
    this.recyclerColor = recyclerColor;
    this.recyclerPos = recyclerPos;
    this.recyclerSize = recyclerSize;
  }

  @NonNull
  public static PopupSendDmBinding bind(@NonNull View view) {
    return (PopupSendDmBinding) bind(androidx.databinding.DataBindingUtil.getDefaultComponent(), view, com.video.cotton.R.layout.popup_send_dm);
  }
}
