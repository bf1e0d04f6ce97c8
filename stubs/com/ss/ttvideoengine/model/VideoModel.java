// Stand-in for ByteDance's player type com.ss.ttvideoengine.model.VideoModel (not served): a video
// known by its id, whose play addresses only the SDK's vod service can give.
package com.ss.ttvideoengine.model;

public class VideoModel {
    public final String videoId;

    public VideoModel(String videoId) {
        this.videoId = videoId;
    }
}
