/*
 * Gives typed references to the ten views of the person screen and holds one bindable variable,
 * the user's Userinfo. The protected constructor stores each view in a final field and passes 0 to
 * ViewDataBinding as the count of observed local fields. The userinfo field changes through the
 * abstract setUserinfo, which a subclass implements.
 */
package com.video.cotton.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

/**
 * Binding of layout activity_person: its views and variables, filled by the generated ActivityPersonBindingImpl.
 */
public abstract class ActivityPersonBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.LinearLayout llChangePassword;

    @NonNull
    public final android.widget.LinearLayout llEmail;

    @NonNull
    public final android.widget.LinearLayout llForgotPassword;

    @NonNull
    public final android.widget.LinearLayout llHeader;

    @NonNull
    public final android.widget.LinearLayout llInviteCode;

    @NonNull
    public final android.widget.LinearLayout llInviteList;

    @NonNull
    public final android.widget.LinearLayout llName;

    @NonNull
    public final com.hjq.bar.TitleBar titleBar;

    @NonNull
    public final com.hjq.shape.view.ShapeTextView tvExit;

    @NonNull
    public final android.widget.TextView tvInviteCode;

    /**
     * This class never assigns it, and setUserinfo accepts null, so readers must allow for a
     * missing user.
     */
    @Bindable
    protected com.video.cotton.bean.Userinfo userinfo;

    /**
     * Seven LinearLayouts come first in a row, so their position here, which matches the field
     * order, is the only thing tying each field to its view.
     */
    protected ActivityPersonBinding(Object _bindingComponent, View _root
            , android.widget.LinearLayout llChangePassword
            , android.widget.LinearLayout llEmail
            , android.widget.LinearLayout llForgotPassword
            , android.widget.LinearLayout llHeader
            , android.widget.LinearLayout llInviteCode
            , android.widget.LinearLayout llInviteList
            , android.widget.LinearLayout llName
            , com.hjq.bar.TitleBar titleBar
            , com.hjq.shape.view.ShapeTextView tvExit
            , android.widget.TextView tvInviteCode) {
        super(_bindingComponent, _root, 0);
        this.llChangePassword = llChangePassword;
        this.llEmail = llEmail;
        this.llForgotPassword = llForgotPassword;
        this.llHeader = llHeader;
        this.llInviteCode = llInviteCode;
        this.llInviteList = llInviteList;
        this.llName = llName;
        this.titleBar = titleBar;
        this.tvExit = tvExit;
        this.tvInviteCode = tvInviteCode;
    }

    public abstract void setUserinfo(@Nullable com.video.cotton.bean.Userinfo userinfo);
}
