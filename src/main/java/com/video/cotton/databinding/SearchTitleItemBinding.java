/*
 * Abstract binding for a search title row that exposes only the bindable Hot item, with no named
 * views.
 */
package com.video.cotton.databinding;

import android.view.View;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.video.cotton.bean.Hot;

public abstract class SearchTitleItemBinding extends ViewDataBinding {

        @Bindable
        public Hot mItem;

    public SearchTitleItemBinding(Object _bindingComponent, View _root) {
            super(_bindingComponent, _root, 0
        );
    }
}
