/*
 * Declares the withdrawal detail popup's bindable WithdrawDetailData and its close button, while
 * the subclass implements setWithdrawDetail and does every view update. getWithdrawDetail returns
 * whatever was last stored, which is null until a value is set. bind attaches to a view already
 * inflated from popup_withdraw_detail, using the default binding component.
 */
package com.video.cotton.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.hjq.shape.view.ShapeTextView;
import com.video.cotton.bean.WithdrawDetailData;

/**
 * Base binding for the withdrawal detail popup. btnClose is the only view exposed here; the
 * rest stay in the Impl.
 */
public abstract class PopupWithdrawDetailBinding extends ViewDataBinding {
    public static final int NONE;

    @Bindable
    public WithdrawDetailData mWithdrawDetail;

    @NonNull
    public final ShapeTextView btnClose;

    static {
        NONE = 0;
    }

    public PopupWithdrawDetailBinding(Object _bindingComponent, View _root,
        ShapeTextView btnClose) {
        // With 0 observable fields, changes inside a WithdrawDetailData object are not watched.
        super(_bindingComponent, _root, 0);
        this.btnClose = btnClose;
    }

    public abstract void setWithdrawDetail(@Nullable WithdrawDetailData withdrawDetail);

    @Nullable
    public WithdrawDetailData getWithdrawDetail() {
        return mWithdrawDetail;
    }

    @NonNull
    public static PopupWithdrawDetailBinding bind(@NonNull View view) {
        return (PopupWithdrawDetailBinding) bind(androidx.databinding.DataBindingUtil.getDefaultComponent(), view, com.video.cotton.R.layout.popup_withdraw_detail);
    }
}
