/*
 * Abstract binding for the right-hand series popup, exposing only the series RecyclerView and the
 * count text. It observes no fields. bind attaches it to an existing view with the default
 * component and the series_right_popup layout and casts the result.
 */
package com.video.cotton.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class SeriesRightPopupBinding extends ViewDataBinding {
    public static final int LOCAL_FIELD_COUNT;
    @NonNull
    public final RecyclerView seriesList;
    @NonNull
    public final AppCompatTextView countView;

    static {
        // 0, because this binding has no observed local fields.
        LOCAL_FIELD_COUNT = 0;
    }

    public SeriesRightPopupBinding(Object _bindingComponent, View _root, RecyclerView seriesList
, AppCompatTextView countView
) {
            super(_bindingComponent, _root, 0
        );
        this.seriesList = seriesList;
        this.countView = countView;
    }

    @NonNull
    public static SeriesRightPopupBinding bind(@NonNull View view) {
        return (SeriesRightPopupBinding) bind(androidx.databinding.DataBindingUtil.getDefaultComponent(), view, com.video.cotton.R.layout.series_right_popup);
    }
}
