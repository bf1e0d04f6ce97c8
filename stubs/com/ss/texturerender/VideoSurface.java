// Stand-in for ByteDance's texture renderer type com.ss.texturerender.VideoSurface (not served; the
// renderer is not rebuilt): the listener type for a surface handed to the render thread.
package com.ss.texturerender;

import android.view.Surface;

public class VideoSurface {
    public interface OnSetSurfaceListener {
        int onSetSurface(VideoSurface renderSurface, Surface surface);
    }
}
