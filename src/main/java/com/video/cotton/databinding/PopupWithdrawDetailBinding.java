package com.video.cotton.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.hjq.shape.view.ShapeTextView;
import com.video.cotton.bean.WithdrawDetailData;

/**
 * Base binding for the withdrawal detail popup. closeButton is the only view exposed here; the
 * rest stay in the Impl.
 */
public abstract class PopupWithdrawDetailBinding extends ViewDataBinding {
    public static final int NONE;

    @Bindable
    public WithdrawDetailData mWithdrawDetail;

    @NonNull
    public final ShapeTextView closeButton;

    static {
        NONE = 0;
    }

    public PopupWithdrawDetailBinding(Object _bindingComponent, View _root,
        ShapeTextView closeButton) {
        // No observable fields are tracked.
        super(_bindingComponent, _root, 0);
        this.closeButton = closeButton;
    }

    public abstract void setWithdrawDetail(@Nullable WithdrawDetailData withdrawDetail);
}
