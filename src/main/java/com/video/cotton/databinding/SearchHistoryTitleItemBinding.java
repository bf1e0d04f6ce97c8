/*
 * Abstract binding for the search-history title row, with no variables, named views or observed
 * fields.
 */
package com.video.cotton.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class SearchHistoryTitleItemBinding extends ViewDataBinding {

    public SearchHistoryTitleItemBinding(Object _bindingComponent, View _root) {
            super(_bindingComponent, _root, 0
        );
    }
}
