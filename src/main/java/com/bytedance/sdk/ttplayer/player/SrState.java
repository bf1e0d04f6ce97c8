/*
 * Records whether super-resolution was set up on a TTPlayer's engine.
 */
package com.bytedance.sdk.ttplayer.player;

public final class SrState {
    public boolean srEnabled = false;
}
