/*
 * Abstract binding for the retry popup that holds a back layout and three text views: tip, retry
 * and change. It passes 0 observed local fields to the base class, so no changes are tracked.
 */
package com.lanrorex.novel.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

public abstract class PopupRetryBookBinding extends ViewDataBinding {
    public static final int LOCAL_FIELD_COUNT;
    @NonNull
    public final AppCompatTextView changeText;
    @NonNull
    public final AppCompatTextView retryText;
    @NonNull
    public final AppCompatTextView tipText;
    @NonNull
    public final LinearLayout backLayout;

    static {
        LOCAL_FIELD_COUNT = 0;
    }

    /**
     * The three AppCompatTextView parameters come in the order change, retry, tip. Swapping them
     * still compiles but attaches the wrong views.
     */
    public PopupRetryBookBinding(Object _bindingComponent, View _root,
        LinearLayout backLayout, AppCompatTextView changeText, AppCompatTextView retryText,
        AppCompatTextView tipText) {
        super(_bindingComponent, _root, 0);
        this.backLayout = backLayout;
        this.changeText = changeText;
        this.retryText = retryText;
        this.tipText = tipText;
    }
}
