// Stand-in for the short-drama SDK's thumbnail parser (not served): thumbnails come with the vod
// service's video model, and the stand-in model carries none.
package com.bytedance.sdk.djx.proguard.thumb;

import com.bytedance.sdk.djx.model.ThumbM;
import com.ss.ttvideoengine.model.VideoModel;

import java.util.Collections;
import java.util.List;

public final class ThumbParser {
    private ThumbParser() {
    }

    public static List<ThumbM> parseThumbs(VideoModel model) {
        return Collections.emptyList();
    }
}
