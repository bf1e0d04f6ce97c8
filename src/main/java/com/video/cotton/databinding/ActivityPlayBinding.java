/*
 * Declares the views of the play layout that callers reach by field: a status view, two text
 * views, a share button and the video view. The subclass passes the views in. The parent gets 0 as
 * its count of observable fields, so nothing in this layout is watched for changes.
 */
package com.video.cotton.databinding;

import android.view.View;

import androidx.annotation.NonNull;

public abstract class ActivityPlayBinding extends androidx.databinding.ViewDataBinding {

    @NonNull
    public final android.view.View status;

    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView tvContent;

    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView tvCount;

    @NonNull
    public final com.hjq.shape.view.ShapeTextView tvShare;

    @NonNull
    public final com.core.video.videoplayer.player.VideoView videoView;

    public ActivityPlayBinding(Object _bindingComponent, View _root
        , android.widget.LinearLayout llInvite
        , android.view.View status
        , androidx.appcompat.widget.AppCompatTextView tvContent
        , androidx.appcompat.widget.AppCompatTextView tvCount
        , com.hjq.shape.view.ShapeTextView tvShare
        , com.core.video.videoplayer.player.VideoView videoView
    ) {
        super(_bindingComponent, _root, 0);
        this.status = status;
        this.tvContent = tvContent;
        this.tvCount = tvCount;
        this.tvShare = tvShare;
        this.videoView = videoView;
    }

}
