/*
 * Holds typed, non-null references to the thirteen views of the about screen. The protected
 * constructor receives every view in the order of its parameter list and passes the component and
 * root to ViewDataBinding. It then stores each view in a final field, so every reference stays
 * fixed for the life of the binding. The class declares no bindable variables and offers no
 * setters, and only a subclass can create it.
 */
package com.video.cotton.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Binding of layout activity_about: its views and variables, filled by the generated ActivityAboutBindingImpl.
 */
public abstract class ActivityAboutBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.FrameLayout frContainer;

    @NonNull
    public final android.widget.LinearLayout llAccount;

    @NonNull
    public final android.widget.LinearLayout llClear;

    @NonNull
    public final android.widget.LinearLayout llContact;

    @NonNull
    public final android.widget.LinearLayout llDisclaimer;

    @NonNull
    public final android.widget.LinearLayout llUpdate;

    @NonNull
    public final androidx.appcompat.widget.SwitchCompat switchChangeSource;

    @NonNull
    public final androidx.appcompat.widget.SwitchCompat switchScreenOrientation;

    @NonNull
    public final com.hjq.bar.TitleBar titleBar;

    @NonNull
    public final com.hjq.shape.view.ShapeTextView tvExit;

    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView tvNick;

    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView tvSize;

    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView tvVersion;

    /**
     * Views arrive by position. The five LinearLayouts, the two SwitchCompats and the three
     * AppCompatTextViews sit next to others of the same type, so swapping two of them still
     * compiles but wires a field to the wrong view.
     */
    protected ActivityAboutBinding(Object _bindingComponent, View _root
            , android.widget.FrameLayout frContainer
            , android.widget.LinearLayout llAccount
            , android.widget.LinearLayout llClear
            , android.widget.LinearLayout llContact
            , android.widget.LinearLayout llDisclaimer
            , android.widget.LinearLayout llUpdate
            , androidx.appcompat.widget.SwitchCompat switchChangeSource
            , androidx.appcompat.widget.SwitchCompat switchScreenOrientation
            , com.hjq.bar.TitleBar titleBar
            , com.hjq.shape.view.ShapeTextView tvExit
            , androidx.appcompat.widget.AppCompatTextView tvNick
            , androidx.appcompat.widget.AppCompatTextView tvSize
            , androidx.appcompat.widget.AppCompatTextView tvVersion) {
        // The 0 is the count of locally observed fields, which matches the absence of @Bindable
        // members in this class.
        super(_bindingComponent, _root, 0);
        this.frContainer = frContainer;
        this.llAccount = llAccount;
        this.llClear = llClear;
        this.llContact = llContact;
        this.llDisclaimer = llDisclaimer;
        this.llUpdate = llUpdate;
        this.switchChangeSource = switchChangeSource;
        this.switchScreenOrientation = switchScreenOrientation;
        this.titleBar = titleBar;
        this.tvExit = tvExit;
        this.tvNick = tvNick;
        this.tvSize = tvSize;
        this.tvVersion = tvVersion;
    }
}
