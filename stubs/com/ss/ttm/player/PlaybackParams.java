// Stand-in for ByteDance's player type com.ss.ttm.player.PlaybackParams (not served): the playback
// speed handed to the engine.
package com.ss.ttm.player;

public class PlaybackParams {
    private float speed = 1f;

    public PlaybackParams setSpeed(float speed) {
        this.speed = speed;
        return this;
    }

    public float getSpeed() {
        return speed;
    }
}
