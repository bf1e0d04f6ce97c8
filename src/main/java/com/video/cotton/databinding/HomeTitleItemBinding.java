/*
 * Abstract base holding the VideoData shown by a title row; the implementation fills mVideoData
 * through setVariable, and no fields are observed.
 */
package com.video.cotton.databinding;

import android.view.View;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.video.cotton.bean.VideoData;

public abstract class HomeTitleItemBinding extends ViewDataBinding {
    @Bindable
    public VideoData mVideoData;

    public HomeTitleItemBinding(Object bindingComponent, View rootView) {
        super(bindingComponent, rootView, 0);
    }
}
