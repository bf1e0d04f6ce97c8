/*
 * Abstract base for a record row holding a name string and a SearchRuleData, plus the root
 * FrameLayout given by the implementation. It reserves one observed field slot in ViewDataBinding
 * for watching property changes.
 */
package com.video.cotton.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.video.cotton.bean.SearchRuleData;

public abstract class ItemComicRecordBinding extends ViewDataBinding {
    @Bindable
    public String name;
    @Bindable
    public SearchRuleData searchRule;
    @NonNull
    public final FrameLayout rootLayout;

    public ItemComicRecordBinding(Object bindingComponent, View rootView, FrameLayout rootLayout) {
        super(bindingComponent, rootView, 1);
        this.rootLayout = rootLayout;
    }
}
