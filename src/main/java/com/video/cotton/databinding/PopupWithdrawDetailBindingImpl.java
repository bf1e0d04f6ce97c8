/*
 * Turns one WithdrawDetailData into the detail popup. It fills in the amount text, the status name
 * and its color, the transfer type, real name, account, withdrawal number and the apply, audit and
 * payment times. It also sets whether the audit-time, payment-time and refusal-reason rows are
 * visible. Setting the data or invalidating marks bits in mDirtyFlags and requests a rebind.
 * executeBindings reads each field once, then widens its local copy of the flags with bits that
 * record which branch of the status tests was taken, and uses them to pick the status color and
 * whether the refusal reason shows. All views are written together at the end.
 */
package com.video.cotton.databinding;

import util.BracketedValueAppender;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.hjq.shape.layout.ShapeLinearLayout;
import com.hjq.shape.view.ShapeTextView;
import com.video.cotton.bean.WithdrawDetailData;
import com.ybioqcn.nkg.R;

import app.binding.BindingAdapters;

public class PopupWithdrawDetailBindingImpl extends PopupWithdrawDetailBinding  {

    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.btn_close, 14);
    }
    @NonNull
    public final TextView mboundView1;
    @NonNull
    public final LinearLayout mboundView10;
    @NonNull
    public final TextView mboundView11;
    @NonNull
    public final LinearLayout mboundView12;
    @NonNull
    public final TextView mboundView13;
    @NonNull
    public final TextView mboundView2;
    @NonNull
    public final TextView mboundView3;
    @NonNull
    public final TextView mboundView4;
    @NonNull
    public final TextView mboundView5;
    @NonNull
    public final TextView mboundView6;
    @NonNull
    public final TextView mboundView7;
    @NonNull
    public final LinearLayout mboundView8;
    @NonNull
    public final TextView mboundView9;

    public PopupWithdrawDetailBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The 15 slots are the root, thirteen expression views and the close button.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 15, null, sViewsWithIds));
    }
    private PopupWithdrawDetailBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (ShapeTextView) bindings[14]
            );
        this.mboundView1 = (TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView10 = (LinearLayout) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView11 = (TextView) bindings[11];
        this.mboundView11.setTag(null);
        this.mboundView12 = (LinearLayout) bindings[12];
        this.mboundView12.setTag(null);
        this.mboundView13 = (TextView) bindings[13];
        this.mboundView13.setTag(null);
        this.mboundView2 = (TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (TextView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (TextView) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (LinearLayout) bindings[8];
        this.mboundView8.setTag(null);
        this.mboundView9 = (TextView) bindings[9];
        this.mboundView9.setTag(null);
        ((ShapeLinearLayout) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // 0x2 alone means a full rebind; executeBindings tests it together with the data
                // bit 0x1 through the 0x3 mask.
                mDirtyFlags = 0x2L;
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
    public final boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 14 is taken; other ids return false without touching state.
        if (14 == variableId) {
            setWithdrawDetail((WithdrawDetailData) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public final void setWithdrawDetail(@Nullable WithdrawDetailData WithdrawDetail) {
        this.mWithdrawDetail = WithdrawDetail;
        synchronized(this) {
            // Marking under the lock keeps this change if a bind is in progress.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(14);
        super.requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Below, this snapshot is widened with bits 0x4 to 0x20000 that exist only in the
            // local copy; none of them is written back to mDirtyFlags.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        WithdrawDetailData withdrawDetail = mWithdrawDetail;
        java.lang.String withdrawDetailRealname = null;
        java.lang.String withdrawDetailApply_money = null;
        java.lang.String withdrawDetailPaymentTimeFormatted = null;
        java.lang.String withdrawDetailWithdraw_no = null;
        int withdrawDetailAudit_time = 0;
        java.lang.String withdrawDetailApplyTimeFormatted = null;
        java.lang.String withdrawDetailTransfer_type_name = null;
        java.lang.String withdrawDetailStatus_name = null;
        java.lang.String withdrawDetailAccount_number = null;
        java.lang.String withdrawDetailAuditTimeFormatted = null;
        java.lang.String withdrawDetailRefuse_reason = null;
        int withdrawDetailPayment_time = 0;
        int withdrawDetailStatus = 0;
        boolean withdrawDetailStatusEquals0 = false;
        boolean withdrawDetailStatusEquals1 = false;
        boolean withdrawDetailStatusEquals2 = false;
        boolean withdrawDetailStatusEqualsMinus1 = false;
        boolean withdrawDetailAudit_time0 = false;
        boolean withdrawDetailPayment_time0 = false;
        boolean withdrawDetailRefuse_reasonShown = false;
        java.lang.String withdrawDetailApply_moneyText = null;
        int withdrawDetailAudit_timeVisibility = 0;
        int withdrawDetailPayment_timeVisibility = 0;
        int withdrawDetailRefuse_reasonVisibility = 0;
        int withdrawDetailStatusColor = 0;

        if ((dirtyFlags & 0x3L) != 0) {

                // With null data every string stays null and status, audit_time and payment_time
                // stay 0. The status therefore counts as 0 and gets the theme color, and the
                // audit, payment and refusal rows are all hidden.
                if (withdrawDetail != null) {
                    // read withdrawDetail.status_name
                    withdrawDetailStatus_name = withdrawDetail.getStatus_name();
                    // read withdrawDetail.auditTimeFormatted
                    withdrawDetailAuditTimeFormatted = withdrawDetail.getAuditTimeFormatted();
                    // read withdrawDetail.paymentTimeFormatted
                    withdrawDetailPaymentTimeFormatted = withdrawDetail.getPaymentTimeFormatted();
                    // read withdrawDetail.refuse_reason
                    withdrawDetailRefuse_reason = withdrawDetail.getRefuse_reason();
                    // read withdrawDetail.applyTimeFormatted
                    withdrawDetailApplyTimeFormatted = withdrawDetail.getApplyTimeFormatted();
                    // read withdrawDetail.audit_time
                    withdrawDetailAudit_time = withdrawDetail.getAudit_time();
                    // read withdrawDetail.payment_time
                    withdrawDetailPayment_time = withdrawDetail.getPayment_time();
                    // read withdrawDetail.apply_money
                    withdrawDetailApply_money = withdrawDetail.getApply_money();
                    // read withdrawDetail.status
                    withdrawDetailStatus = withdrawDetail.getStatus();
                    // read withdrawDetail.withdraw_no
                    withdrawDetailWithdraw_no = withdrawDetail.getWithdraw_no();
                    // read withdrawDetail.realname
                    withdrawDetailRealname = withdrawDetail.getRealname();
                    // read withdrawDetail.account_number
                    withdrawDetailAccount_number = withdrawDetail.getAccount_number();
                    // read withdrawDetail.transfer_type_name
                    withdrawDetailTransfer_type_name = withdrawDetail.getTransfer_type_name();
                }

            // read withdrawDetail.audit_time > 0
            withdrawDetailAudit_time0 = withdrawDetailAudit_time > 0;
            // read withdrawDetail.payment_time > 0
            withdrawDetailPayment_time0 = withdrawDetailPayment_time > 0;
            // prefix the amount with the yuan sign
            withdrawDetailApply_moneyText = BracketedValueAppender.append("\u00a5", withdrawDetailApply_money);
            // read withdrawDetail.status == 0
            withdrawDetailStatusEquals0 = withdrawDetailStatus == 0;
            // read withdrawDetail.status == -1
            withdrawDetailStatusEqualsMinus1 = withdrawDetailStatus == -1;
                if ((dirtyFlags & 0x3L) != 0) {
                    if (withdrawDetailAudit_time0) {
                            dirtyFlags |= 0x8000L;
                    }
                    else {
                            dirtyFlags |= 0x4000L;
                    }
                }
                if ((dirtyFlags & 0x3L) != 0) {
                    if (withdrawDetailPayment_time0) {
                            dirtyFlags |= 0x20000L;
                    }
                    else {
                            dirtyFlags |= 0x10000L;
                    }
                }
                // Bit 0x8 marks status 0 and 0x4 marks any other status; only 0x4 lets the status
                // == 1 test below run.
                if ((dirtyFlags & 0x3L) != 0) {
                    if (withdrawDetailStatusEquals0) {
                            dirtyFlags |= 0x8L;
                    }
                    else {
                            dirtyFlags |= 0x4L;
                    }
                }
                // Bit 0x80 marks status -1 and is the only thing that later allows the
                // refusal-reason emptiness check.
                if ((dirtyFlags & 0x3L) != 0) {
                    if (withdrawDetailStatusEqualsMinus1) {
                            dirtyFlags |= 0x80L;
                    }
                    else {
                            dirtyFlags |= 0x40L;
                    }
                }
                if ((dirtyFlags & 0x100L) != 0) {
                    if (withdrawDetailStatusEqualsMinus1) {
                            dirtyFlags |= 0x800L;
                    }
                    else {
                            dirtyFlags |= 0x400L;
                    }
                }
                // read (withdrawDetail.audit_time > 0) ? 0 : 8
                withdrawDetailAudit_timeVisibility = withdrawDetailAudit_time0 ? 0 : 8;
                // read (withdrawDetail.payment_time > 0) ? 0 : 8
                withdrawDetailPayment_timeVisibility = withdrawDetailPayment_time0 ? 0 : 8;
        }
        // This runs only when status is not 0: status 1 sets 0x2000, and anything else sets
        // 0x1000, which opens the status == 2 test.
        if ((dirtyFlags & 0x4L) != 0) {
            if (withdrawDetail != null) {
                withdrawDetailStatus = withdrawDetail.getStatus();
            }
            // read withdrawDetail.status == 1
            withdrawDetailStatusEquals1 = withdrawDetailStatus == 1;
            if (withdrawDetailStatusEquals1) {
                    dirtyFlags |= 0x2000L;
            }
            else {
                    dirtyFlags |= 0x1000L;
            }
        }
        // This runs for a status that is neither 0 nor 1: status 2 sets 0x200, and any other value
        // sets 0x100. So 0x100 ends up meaning a status outside 0, 1 and 2.
        if ((dirtyFlags & 0x1000L) != 0) {
            if (withdrawDetail != null) {
                withdrawDetailStatus = withdrawDetail.getStatus();
            }
            // read withdrawDetail.status == 2
            withdrawDetailStatusEquals2 = withdrawDetailStatus == 2;
            if (withdrawDetailStatusEquals2) {
                    dirtyFlags |= 0x200L;
            }
            else {
                    dirtyFlags |= 0x100L;
            }
        }
        // Every status outside 0, 1 and 2 gets the red color here, not only -1. For example,
        // status 3 also turns red, while its refusal row stays hidden because that row needs
        // status -1.
        if ((dirtyFlags & 0x100L) != 0) {
            // read withdrawDetail.status == -1
            withdrawDetailStatusEqualsMinus1 = withdrawDetailStatus == -1;
                if ((dirtyFlags & 0x3L) != 0) {
                    if (withdrawDetailStatusEqualsMinus1) {
                            dirtyFlags |= 0x80L;
                    }
                    else {
                            dirtyFlags |= 0x40L;
                    }
                }
                if ((dirtyFlags & 0x100L) != 0) {
                    if (withdrawDetailStatusEqualsMinus1) {
                            dirtyFlags |= 0x800L;
                    }
                    else {
                            dirtyFlags |= 0x400L;
                    }
                }
            withdrawDetailStatusColor = ViewDataBinding.getColorFromResource(mboundView2, R.color.color_red);
        }
        else {
            withdrawDetailStatusColor = 0;
        }
        // Each gate bit in this chain implies the ones tested after it (0x100, then 0x1000, 0x4
        // and 0x3). So once a step sets a color no later step resets it, and a missing gate only
        // resets a color that was still 0.
        if ((dirtyFlags & 0x1000L) != 0) {
            if (withdrawDetailStatusEquals2) {
                withdrawDetailStatusColor = ViewDataBinding.getColorFromResource(mboundView2, R.color.color_green);
            }
        }
        else {
            withdrawDetailStatusColor = 0;
        }
        // Trace for status 1: 0x100 and 0x1000 are unset so the color stays 0, then this step sets
        // the theme color, and the status-0 step below leaves it alone.
        if ((dirtyFlags & 0x4L) != 0) {
            if (withdrawDetailStatusEquals1) {
                withdrawDetailStatusColor = ViewDataBinding.getColorFromResource(mboundView2, R.color.color_theme);
            }
        }
        else {
            withdrawDetailStatusColor = 0;
        }
        // Status 0 skips every earlier step and gets the theme color only here, while status 2
        // arrives with green already set and passes through unchanged.
        if ((dirtyFlags & 0x3L) != 0) {
            if (withdrawDetailStatusEquals0) {
                withdrawDetailStatusColor = ViewDataBinding.getColorFromResource(mboundView2, R.color.color_theme);
            }
        }
        else {
            withdrawDetailStatusColor = 0;
        }
        if ((dirtyFlags & 0x80L) != 0) {
            // For status -1, a null reason counts as shown and only an empty string hides the row;
            // any non-empty reason gives true.
            withdrawDetailRefuse_reasonShown = !(withdrawDetailRefuse_reason != null ? withdrawDetailRefuse_reason.isEmpty() : false);
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // the refuse reason row is shown only for rejected withdrawals
            if (!withdrawDetailStatusEqualsMinus1) {
                withdrawDetailRefuse_reasonShown = false;
            }
            if (withdrawDetailRefuse_reasonShown) {
                    dirtyFlags |= 0x20L;
            }
            else {
                    dirtyFlags |= 0x10L;
            }
            // Visibility starts at 0 (View.VISIBLE), so only a false flag needs writing, and 8 is
            // View.GONE.
            if (!withdrawDetailRefuse_reasonShown) {
                withdrawDetailRefuse_reasonVisibility = 8;
            }
        }
        // All thirteen views are written in one step whenever the data bit or the full-rebind bit
        // was set, whichever fields actually changed.
        if ((dirtyFlags & 0x3L) != 0) {

            BindingAdapters.setStringText(this.mboundView1, withdrawDetailApply_moneyText);
            // A payment_time of 0 or below gives 8 and hides this row, while any positive value
            // gives 0 and shows it; the audit row below follows the same rule with audit_time.
            this.mboundView10.setVisibility(withdrawDetailPayment_timeVisibility);
            BindingAdapters.setStringText(this.mboundView11, withdrawDetailPaymentTimeFormatted);
            this.mboundView12.setVisibility(withdrawDetailRefuse_reasonVisibility);
            // The reason text is set even when its row is hidden, so it is already current if a
            // later bind shows the row.
            BindingAdapters.setStringText(this.mboundView13, withdrawDetailRefuse_reason);
            BindingAdapters.setStringText(this.mboundView2, withdrawDetailStatus_name);
            // When the 0x3 bits are set, the cascade above always leaves a resource color here,
            // never 0.
            this.mboundView2.setTextColor(withdrawDetailStatusColor);
            BindingAdapters.setStringText(this.mboundView3, withdrawDetailTransfer_type_name);
            BindingAdapters.setStringText(this.mboundView4, withdrawDetailRealname);
            BindingAdapters.setStringText(this.mboundView5, withdrawDetailAccount_number);
            BindingAdapters.setStringText(this.mboundView6, withdrawDetailWithdraw_no);
            BindingAdapters.setStringText(this.mboundView7, withdrawDetailApplyTimeFormatted);
            this.mboundView8.setVisibility(withdrawDetailAudit_timeVisibility);
            BindingAdapters.setStringText(this.mboundView9, withdrawDetailAuditTimeFormatted);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
