// Stand-in for ByteDance's player listener of sample aspect ratio changes (not served).
package com.ss.ttvideoengine;

public interface SARChangeListener {
    void onSARChanged(int num, int den);
}
