// Stand-in for the short-drama SDK's com.bytedance.sdk.ttplayer.player.TTListenerWrapper (not in the
// tree, not served): one listener type for the engine's playback and aspect-ratio events.
package com.bytedance.sdk.ttplayer.player;

import com.ss.ttvideoengine.SARChangeListener;
import com.ss.ttvideoengine.VideoEngineListener;

public abstract class TTListenerWrapper implements VideoEngineListener, SARChangeListener {
}
