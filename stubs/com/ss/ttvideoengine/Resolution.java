// Stand-in for ByteDance's player type com.ss.ttvideoengine.Resolution (not served).
package com.ss.ttvideoengine;

public enum Resolution {
    Standard,
    High,
    SuperHigh
}
