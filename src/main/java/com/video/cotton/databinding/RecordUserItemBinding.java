/*
 * Declares the record row binding: the bindable DBVideoData plus the cover image and container
 * layout that the implementation fills in.
 */
package com.video.cotton.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.video.cotton.bean.DBVideoData;

public abstract class RecordUserItemBinding extends ViewDataBinding {

        @Bindable
        public DBVideoData mVideo;

    @NonNull
    public final AppCompatImageView cover;
    @NonNull
    public final LinearLayout container;
    public RecordUserItemBinding(Object _bindingComponent, View _root, AppCompatImageView cover
, LinearLayout container
) {
            // The count of 1 reserves one observed local field, which the implementation uses to
            // watch the video object.
            super(_bindingComponent, _root, 1
        );
        this.cover = cover;
        this.container = container;
    }
}
