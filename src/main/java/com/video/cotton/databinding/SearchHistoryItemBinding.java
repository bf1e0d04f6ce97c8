/*
 * Abstract binding for one search-history row, holding the bindable Hot item and the row's
 * container layout.
 */
package com.video.cotton.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.video.cotton.bean.Hot;

public abstract class SearchHistoryItemBinding extends ViewDataBinding {

        @Bindable
        public Hot mItem;

    @NonNull
    public final LinearLayout container;
    public SearchHistoryItemBinding(Object _bindingComponent, View _root, LinearLayout container
) {
            // Zero observed local fields: the item is read but never listened to.
            super(_bindingComponent, _root, 0
        );
        this.container = container;
    }
}
