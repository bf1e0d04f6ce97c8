/*
 * Abstract binding for the series popup, exposing the sort controls, the count text and the series
 * RecyclerView. It has no bindable variables and no observed fields. The static bind helper
 * attaches a binding to an already inflated view using the default component and the series_popup
 * layout.
 */
package com.video.cotton.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class SeriesPopupBinding extends ViewDataBinding {
    /**
     * Set to 0 below, matching the local field count passed to the superclass constructor.
     */
    public static final int LOCAL_FIELD_COUNT;
    @NonNull
    public final AppCompatImageView sortIcon;
    @NonNull
    public final LinearLayout sortContainer;
    @NonNull
    public final RecyclerView seriesList;
    @NonNull
    public final AppCompatTextView countView;
    @NonNull
    public final AppCompatTextView sortView;

    static {
        LOCAL_FIELD_COUNT = 0;
    }

    public SeriesPopupBinding(Object _bindingComponent, View _root, AppCompatImageView sortIcon
, LinearLayout sortContainer
, RecyclerView seriesList
, AppCompatTextView countView
, AppCompatTextView sortView
) {
            super(_bindingComponent, _root, 0
        );
        this.sortIcon = sortIcon;
        this.sortContainer = sortContainer;
        this.seriesList = seriesList;
        this.countView = countView;
        this.sortView = sortView;
    }

    @NonNull
    public static SeriesPopupBinding bind(@NonNull View view) {
        // The cast throws ClassCastException if the binding returned for the view is not a
        // SeriesPopupBinding.
        return (SeriesPopupBinding) bind(androidx.databinding.DataBindingUtil.getDefaultComponent(), view, com.video.cotton.R.layout.series_popup);
    }
}
