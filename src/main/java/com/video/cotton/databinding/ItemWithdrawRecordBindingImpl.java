/*
 * Fills a withdrawal record row with the amount, withdrawal number, status name and color, apply
 * time and transfer type. setVariable stores the record without registering it as observable, so
 * the row is rebound only by setVariable or invalidateAll, which set bits 0x1 and 0x2.
 * executeBindings walks the status through a chain of local flag bits: 0x20 for status 0,
 * otherwise 0x10 and then 0x200 for status 1, otherwise 0x100 and then 0x8 for status 2, otherwise
 * 0x4. The color steps that follow use those bits to pick the status color.
 */
package com.video.cotton.databinding;

import util.BracketedValueAppender;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.hjq.shape.layout.ShapeLinearLayout;
import com.video.cotton.bean.MemberWithdrawItem;
import com.ybioqcn.nkg.R;

import app.binding.BindingAdapters;

public class ItemWithdrawRecordBindingImpl extends ItemWithdrawRecordBinding {

  public ItemWithdrawRecordBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // Six views are mapped; slot 0 is the root ShapeLinearLayout, and slots 1 to 5 are passed to
    // the base in the order its constructor expects.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, null, null));
  }

  private ItemWithdrawRecordBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, (TextView) bindings[1], (TextView) bindings[5], (TextView) bindings[2],
        (TextView) bindings[4], (TextView) bindings[3], (ShapeLinearLayout) bindings[0]);
    this.amountText.setTag(null);
    this.withdrawNoText.setTag(null);
    this.statusName.setTag(null);
    this.applyTime.setTag(null);
    this.transferType.setTag(null);
    this.rootLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public final void invalidateAll() {
    synchronized(this) {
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
      // The record is not passed to updateRegistration, so changes inside it raise no field
      // notifications.
      this.mWithdrawItem = (MemberWithdrawItem) variable;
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
    com.video.cotton.bean.MemberWithdrawItem withdrawItem = mWithdrawItem;
    java.lang.String withdrawItemWithdrawNo = null;
    java.lang.String amountTextValue = null;
    java.lang.String withdrawNoTextValue;
    java.lang.String withdrawItemApplyTimeFormatted;
    java.lang.String withdrawItemStatusName;
    java.lang.String withdrawItemTransferTypeName;
    int withdrawItemStatus;
    boolean isStatusZero;

    if ((dirtyFlags & 0x3l) != 0) {
            java.lang.String withdrawItemApplyMoney;
            if (withdrawItem != null) {
                // A null record leaves status 0 and null texts, so it takes the status 0 path.
                withdrawItemWithdrawNo = withdrawItem.getWithdraw_no();
                withdrawItemApplyTimeFormatted = withdrawItem.getApplyTimeFormatted();
                withdrawItemStatusName = withdrawItem.getStatus_name();
                withdrawItemTransferTypeName = withdrawItem.getTransfer_type_name();
                withdrawItemStatus = withdrawItem.getStatus();
                withdrawItemApplyMoney = withdrawItem.getApply_money();
            } else {
                withdrawItemStatus = 0;
                withdrawItemApplyTimeFormatted = null;
                withdrawItemStatusName = null;
                withdrawItemTransferTypeName = null;
                withdrawItemApplyMoney = null;
            }

            // The number and amount texts are built by BracketedValueAppender.concat from a fixed
            // prefix and the record's value.
            withdrawNoTextValue = BracketedValueAppender.concat("\u5355\u53f7\uff1a", withdrawItemWithdrawNo);
            isStatusZero = withdrawItemStatus == 0;
            amountTextValue = BracketedValueAppender.concat("\u00a5", withdrawItemApplyMoney);
        if((dirtyFlags & 0x3l) != 0) {
            // Example: status 3 sets 0x10 here, then 0x100 below because it is not 1, then 0x4
            // because it is not 2, which leads to the red color.
            if(isStatusZero) {
                    dirtyFlags |= 0x20l;
            }
            else {
                    dirtyFlags |= 0x10l;
            }
        }
    } else {
        isStatusZero = false;
        withdrawItemStatus = 0;
        withdrawNoTextValue = null;
        withdrawItemApplyTimeFormatted = null;
        withdrawItemStatusName = null;
        withdrawItemTransferTypeName = null;
    }
    boolean isStatusOne;
    if((dirtyFlags & 0x10l) != 0) {
            if (withdrawItem != null) {
                withdrawItemStatus = withdrawItem.getStatus();
            }
            isStatusOne = withdrawItemStatus == 1;
        if((dirtyFlags & 0x10l) != 0) {
            if(isStatusOne) {
                    dirtyFlags |= 0x200l;
            }
            else {
                    dirtyFlags |= 0x100l;
            }
        }
    } else {
        isStatusOne = false;
    }
    boolean isStatusTwo;
    if((dirtyFlags & 0x100l) != 0) {
            if (withdrawItem != null) {
                withdrawItemStatus = withdrawItem.getStatus();
            }
            isStatusTwo = withdrawItemStatus == 2;
        if((dirtyFlags & 0x100l) != 0) {
            if(isStatusTwo) {
                    dirtyFlags |= 0x8l;
            }
            else {
                    dirtyFlags |= 0x4l;
            }
        }
    } else {
        isStatusTwo = false;
    }
    // status 0 and 1 use the theme color, 2 green, any other red
    int statusTextColor;
    if ((dirtyFlags & 0x4l) != 0) {
        if((dirtyFlags & 0x4l) != 0) {
            dirtyFlags |= (withdrawItemStatus == -1) ? 0x80l : 0x40l;
        }
        // The color steps run in order: red, green, theme for status 1, theme for status 0. A step
        // whose status matches overwrites the color, and a step whose bit is clear resets it to 0,
        // so the last matching step decides.
        statusTextColor = ViewDataBinding.getColorFromResource(statusName, R.color.color_red);
    } else {
        statusTextColor = 0;
    }
    // Example for status 1: bits 0x4 and 0x100 are clear, so the red step and this step leave 0.
    // The 0x10 step then sets the theme color, and the 0x3 step keeps it because the status is not
    // 0.
    if ((dirtyFlags & 0x100l) != 0) {
        if (isStatusTwo) {
            statusTextColor = ViewDataBinding.getColorFromResource(statusName, R.color.color_green);
        }
    } else {
        statusTextColor = 0;
    }
    if ((dirtyFlags & 0x10l) != 0) {
        if (isStatusOne) {
            statusTextColor = ViewDataBinding.getColorFromResource(statusName, R.color.color_theme);
        }
    } else {
        statusTextColor = 0;
    }
    if ((dirtyFlags & 0x3l) != 0) {
        if (isStatusZero) {
            // For status 0 only this last step applies, because bits 0x10, 0x100 and 0x4 were
            // never set and the earlier steps left 0.
            statusTextColor = ViewDataBinding.getColorFromResource(statusName, R.color.color_theme);
        }
    } else {
        statusTextColor = 0;
    }
    if ((dirtyFlags & 0x3l) != 0) {
            BindingAdapters.setStringText(this.amountText, amountTextValue);
            BindingAdapters.setStringText(this.withdrawNoText, withdrawNoTextValue);
            BindingAdapters.setStringText(this.statusName, withdrawItemStatusName);
            // setTextColor runs only inside this 0x3 branch, so the 0 values chosen when 0x3 is
            // clear never reach the view.
            this.statusName.setTextColor(statusTextColor);
            BindingAdapters.setStringText(this.applyTime, withdrawItemApplyTimeFormatted);
            BindingAdapters.setStringText(this.transferType, withdrawItemTransferTypeName);
    }
  }

  /**
   * Starts all-ones; the constructor's invalidateAll then sets it to 2.
   */
  public long mDirtyFlags = 0xffffffffffffffffL;
}
