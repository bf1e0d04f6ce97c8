// Stand-in for the short-drama SDK's com.bytedance.sdk.djx.model.VideoM (not served): a video of
// the SDK's feed, known by its id.
package com.bytedance.sdk.djx.model;

public class VideoM {
    private final String videoId;

    public VideoM(String videoId) {
        this.videoId = videoId;
    }

    public String getVideoId() {
        return videoId;
    }
}
