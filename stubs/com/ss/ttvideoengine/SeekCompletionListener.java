// Stand-in for ByteDance's player type com.ss.ttvideoengine.SeekCompletionListener (not served).
package com.ss.ttvideoengine;

public interface SeekCompletionListener {
    void onCompletion(boolean success);
}
