/*
 * Abstract base for one account record row, holding the bound MemberAccountData.AccountData in
 * mAccountData; no fields are observed, so changes inside that object are not watched.
 */
package com.video.cotton.databinding;

import android.view.View;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.video.cotton.bean.MemberAccountData;

public abstract class ItemAccountRecordBinding extends ViewDataBinding {
    @Bindable
    public MemberAccountData.AccountData mAccountData;

    public ItemAccountRecordBinding(Object bindingComponent, View rootView) {
        super(bindingComponent, rootView, 0);
    }
}
