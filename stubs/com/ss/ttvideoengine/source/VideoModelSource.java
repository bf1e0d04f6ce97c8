// Stand-in for ByteDance's player type com.ss.ttvideoengine.source.VideoModelSource (not served).
package com.ss.ttvideoengine.source;

import com.ss.ttvideoengine.Resolution;
import com.ss.ttvideoengine.model.VideoModel;

public class VideoModelSource {
    public final VideoModel videoModel;
    public final String vid;
    public final Resolution resolution;

    private VideoModelSource(VideoModel videoModel, String vid, Resolution resolution) {
        this.videoModel = videoModel;
        this.vid = vid;
        this.resolution = resolution;
    }

    public static class Builder {
        private VideoModel videoModel;
        private String vid;
        private Resolution resolution;

        public Builder setVideoModel(VideoModel videoModel) {
            this.videoModel = videoModel;
            return this;
        }

        public Builder setVid(String vid) {
            this.vid = vid;
            return this;
        }

        public Builder setResolution(Resolution resolution) {
            this.resolution = resolution;
            return this;
        }

        public VideoModelSource build() {
            return new VideoModelSource(videoModel, vid, resolution);
        }
    }
}
