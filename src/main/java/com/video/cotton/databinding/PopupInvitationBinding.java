/*
 * Holds typed references to an invitation popup's close image, code input and invitation button,
 * assigned by the generated subclass's constructor. There are no bindable variables and no
 * observed fields. The static bind wraps an inflated view through the default component.
 */
package com.video.cotton.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;

import com.hjq.shape.view.ShapeButton;
import com.hjq.shape.view.ShapeEditText;

public abstract class PopupInvitationBinding extends ViewDataBinding {
  /**
   * Zero, matching the 0 passed to super in the constructor.
   */
  public static final int LOCAL_FIELD_COUNT;

  @NonNull
  public final ShapeButton btInvitation;

  @NonNull
  public final ShapeEditText edBtn;

  @NonNull
  public final AppCompatImageView ivClose;

  static {
    LOCAL_FIELD_COUNT = 0;
  }

  public PopupInvitationBinding(Object _bindingComponent, View _root,
      ShapeButton btInvitation, ShapeEditText edBtn, AppCompatImageView ivClose) {
    super(_bindingComponent, _root, 0);
    this.btInvitation = btInvitation;
    this.edBtn = edBtn;
    this.ivClose = ivClose;
  }

  @NonNull
  public static PopupInvitationBinding bind(@NonNull View view) {
    return (PopupInvitationBinding) bind(androidx.databinding.DataBindingUtil.getDefaultComponent(), view, com.video.cotton.R.layout.popup_invitation);
  }
}
