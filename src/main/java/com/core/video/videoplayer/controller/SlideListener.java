package com.core.video.videoplayer.controller;

/** A control layer told about a horizontal seek slide. */
public interface SlideListener {
    void onStartSlide();

    void onPositionChange(int slidePosition, int currentPosition, int duration);

    void onStopSlide();
}
