/*
 * Exposes the views of one withdraw-record row, plus a bindable MemberWithdrawItem that layout
 * expressions read. The constructor stores the six views, while the item is left null until
 * something assigns it.
 */
package com.video.cotton.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

/**
 * Binding of layout item_withdraw_record: its views and variables, filled by the generated ItemWithdrawRecordBindingImpl.
 */
public abstract class ItemWithdrawRecordBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.TextView amountText;

    @NonNull
    public final android.widget.TextView applyTime;

    @NonNull
    public final com.hjq.shape.layout.ShapeLinearLayout rootLayout;

    @NonNull
    public final android.widget.TextView statusName;

    @NonNull
    public final android.widget.TextView transferType;

    @NonNull
    public final android.widget.TextView withdrawNoText;

    @Bindable
    protected com.video.cotton.bean.MemberWithdrawItem mWithdrawItem;

    /**
     * The parameter order differs from the field order, and five of the six parameters are
     * TextViews, so a positional swap compiles but binds the wrong view.
     */
    protected ItemWithdrawRecordBinding(Object _bindingComponent, View _root
            , android.widget.TextView amountText
            , android.widget.TextView transferType
            , android.widget.TextView withdrawNoText
            , android.widget.TextView applyTime
            , android.widget.TextView statusName
            , com.hjq.shape.layout.ShapeLinearLayout rootLayout) {
        super(_bindingComponent, _root, 0);
        this.amountText = amountText;
        this.transferType = transferType;
        this.withdrawNoText = withdrawNoText;
        this.applyTime = applyTime;
        this.statusName = statusName;
        this.rootLayout = rootLayout;
    }
}
