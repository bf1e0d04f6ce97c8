// Stand-in for the short-drama SDK's engine helper (not served): builds the player engine with the
// SDK's context, and a video model from a feed video.
package com.bytedance.sdk.djx.proguard.vod;

import com.bytedance.sdk.djx.model.VideoM;
import com.bytedance.sdk.djx.utils.InnerManager;
import com.ss.ttvideoengine.TTVideoEngine;
import com.ss.ttvideoengine.model.VideoModel;

public final class VodEngineHelper {
    private VodEngineHelper() {
    }

    public static TTVideoEngine createEngine() {
        return new TTVideoEngine(InnerManager.getContext(), 0);
    }

    public static VideoModel toVideoModel(VideoM video) {
        return new VideoModel(video.getVideoId());
    }

    /** The extended super-resolution config is a native engine feature; the stand-in has none. */
    public static boolean isSRConfigExtended() {
        return false;
    }
}
