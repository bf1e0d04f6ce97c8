// Stand-in for the short-drama SDK's com.bytedance.sdk.djx.model.ThumbM (not served): a preview
// thumbnail sheet of a video.
package com.bytedance.sdk.djx.model;

public class ThumbM {
    public String url;
}
