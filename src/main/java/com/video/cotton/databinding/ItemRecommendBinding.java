/*
 * Abstract base for a recommendation row: holds the root LinearLayout and the bindable Gues item
 * read by the Impl.
 */
package com.video.cotton.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.video.cotton.bean.Gues;

public abstract class ItemRecommendBinding extends ViewDataBinding {

    @NonNull
    public final LinearLayout root;

    @Bindable
    public Gues mItem;

    public ItemRecommendBinding(Object _bindingComponent, View _root, LinearLayout root) {
        // 0 observed local fields, so the item is read by value and not watched.
        super(_bindingComponent, _root, 0);
        this.root = root;
    }

}
