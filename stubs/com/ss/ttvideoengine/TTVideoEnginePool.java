// Stand-in for ByteDance's player type com.ss.ttvideoengine.TTVideoEnginePool (not served): the
// stand-in keeps no pooled engines or codecs, so a release has nothing to free.
package com.ss.ttvideoengine;

public class TTVideoEnginePool {
    public void doReleaseCoreEnginesAndCodecAsync() {
    }
}
